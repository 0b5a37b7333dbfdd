/*
 * Supplies a ChecklistSyncDao to Dagger by handing the LocalChecklistResponseDataSource from its
 * provider to RepositoryModule.providesChecklistResponseRepository. Construction only stores the
 * module and provider, so the data source is first requested at the first get(). Later get() calls
 * go through the provider and the module method again, because no result is cached here.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.persistence.sync.ChecklistSyncDao;

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalChecklistResponseDataSource;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesChecklistResponseRepositoryFactory implements Factory<ChecklistSyncDao> {
  private final RepositoryModule module;

  private final Provider<LocalChecklistResponseDataSource> localChecklistResponseDataSourceProvider;

  public RepositoryModule_ProvidesChecklistResponseRepositoryFactory(RepositoryModule module,
      Provider<LocalChecklistResponseDataSource> localChecklistResponseDataSourceProvider) {
    this.module = module;
    this.localChecklistResponseDataSourceProvider = localChecklistResponseDataSourceProvider;
  }

  @Override
  public ChecklistSyncDao get() {
    return providesChecklistResponseRepository(module, localChecklistResponseDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesChecklistResponseRepositoryFactory create(RepositoryModule module,
      Provider<LocalChecklistResponseDataSource> localChecklistResponseDataSourceProvider) {
    return new RepositoryModule_ProvidesChecklistResponseRepositoryFactory(module, localChecklistResponseDataSourceProvider);
  }

  public static ChecklistSyncDao providesChecklistResponseRepository(RepositoryModule instance,
      LocalChecklistResponseDataSource localChecklistResponseDataSource) {
    // The module's result is returned as is when non-null, and a null result throws
    // NullPointerException, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesChecklistResponseRepository(localChecklistResponseDataSource));
  }
}
