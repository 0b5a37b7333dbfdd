/*
 * Builds LocalWorkflowsDataSourceImpl instances for Dagger. It stores a provider of the
 * WorkflowChecklistResponse DAO at construction and resolves it only when get() is called, then
 * passes the DAO to the constructor.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.WorkflowChecklistResponse;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class LocalWorkflowsDataSourceImpl_Factory implements Factory<LocalWorkflowsDataSourceImpl> {
  /**
   * Deferred source of the DAO. Nothing is fetched until get(), so creating the factory never
   * touches the database layer.
   */
  private final Provider<Dao<WorkflowChecklistResponse, Integer>> daoProvider;

  public LocalWorkflowsDataSourceImpl_Factory(
      Provider<Dao<WorkflowChecklistResponse, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalWorkflowsDataSourceImpl get() {
    return newInstance(daoProvider.get());
  }

  public static LocalWorkflowsDataSourceImpl_Factory create(
      Provider<Dao<WorkflowChecklistResponse, Integer>> daoProvider) {
    return new LocalWorkflowsDataSourceImpl_Factory(daoProvider);
  }

  /**
   * Static entry point for callers that already hold a DAO. It skips the provider and builds the
   * data source directly.
   */
  public static LocalWorkflowsDataSourceImpl newInstance(
      Dao<WorkflowChecklistResponse, Integer> dao) {
    return new LocalWorkflowsDataSourceImpl(dao);
  }
}
