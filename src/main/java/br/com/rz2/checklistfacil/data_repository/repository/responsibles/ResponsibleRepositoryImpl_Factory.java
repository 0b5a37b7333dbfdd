/*
 * Produces ResponsibleRepositoryImpl objects whose only dependency is a local responsible data
 * source. The factory wraps a provider of that source, and get resolves it and forwards it to
 * newInstance.
 */
package br.com.rz2.checklistfacil.data_repository.repository.responsibles;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.responsibles.LocalResponsibleDataSource;

import javax.inject.Provider;

public final class ResponsibleRepositoryImpl_Factory implements Factory {
  private final Provider<LocalResponsibleDataSource> localResponsibleDataSourceProvider;

  public ResponsibleRepositoryImpl_Factory(
      Provider<LocalResponsibleDataSource> localResponsibleDataSourceProvider) {
    this.localResponsibleDataSourceProvider = localResponsibleDataSourceProvider;
  }

  @Override
  public ResponsibleRepositoryImpl get() {
    // No instance is kept, so each call resolves the provider and builds a new repository.
    return newInstance(localResponsibleDataSourceProvider.get());
  }

  public static ResponsibleRepositoryImpl_Factory create(
      Provider<LocalResponsibleDataSource> localResponsibleDataSourceProvider) {
    return new ResponsibleRepositoryImpl_Factory(localResponsibleDataSourceProvider);
  }

  /**
   * Callers that already hold a data source can use this directly, bypassing the provider.
   */
  public static ResponsibleRepositoryImpl newInstance(
      LocalResponsibleDataSource localResponsibleDataSource) {
    return new ResponsibleRepositoryImpl(localResponsibleDataSource);
  }
}
