/*
 * Supplies the ORMLite Dao for WorkflowChecklistResponse rows keyed by Integer, obtained from
 * TempPersistenceModule with a DatabaseHelper. The factory stores the module and a helper
 * provider. get() resolves the helper on each call and hands it to the static
 * provideWorkflowChecklistResponseDataSource, which callers holding a helper can also invoke
 * directly.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.entity.WorkflowChecklistResponse;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class TempPersistenceModule_ProvideWorkflowChecklistResponseDataSourceFactory implements Factory<Dao<WorkflowChecklistResponse, Integer>> {
  private final TempPersistenceModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TempPersistenceModule_ProvideWorkflowChecklistResponseDataSourceFactory(
      TempPersistenceModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<WorkflowChecklistResponse, Integer> get() {
    // No Dao is cached here, so repeated calls go back to the module each time.
    return provideWorkflowChecklistResponseDataSource(module, databaseHelperProvider.get());
  }

  public static TempPersistenceModule_ProvideWorkflowChecklistResponseDataSourceFactory create(
      TempPersistenceModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new TempPersistenceModule_ProvideWorkflowChecklistResponseDataSourceFactory(module, databaseHelperProvider);
  }

  public static Dao<WorkflowChecklistResponse, Integer> provideWorkflowChecklistResponseDataSource(
      TempPersistenceModule module, DatabaseHelper databaseHelper) {
    // NullPointerException replaces a null Dao from the module.
    return Preconditions.checkNotNullFromProvides(module.provideWorkflowChecklistResponseDataSource(databaseHelper));
  }
}
