/*
 * Supplies an ActionsLocalRepository by calling ActionModule.providesRepository with an
 * ActionsLocalDataSource fetched from a stored provider on each get(). The result is passed
 * through Preconditions.checkNotNullFromProvides. ActionsLocalRepositoryImpl_Factory takes the
 * same input but always calls the ActionsLocalRepositoryImpl constructor, whereas here the module
 * picks the implementation.
 */
package br.com.rz2.checklistfacil.actions.domain.di;

import Ng.Factory;
import Ng.Preconditions;

import br.com.rz2.checklistfacil.actions.data.datasource.local.ActionsLocalDataSource;
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsLocalRepository;

import javax.inject.Provider;

public final class ActionModule_ProvidesRepositoryFactory implements Factory<ActionsLocalRepository> {
  private final ActionModule module;

  private final Provider<ActionsLocalDataSource> dataSourceProvider;

  public ActionModule_ProvidesRepositoryFactory(ActionModule module,
      Provider<ActionsLocalDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ActionsLocalRepository get() {
    return providesRepository(module, dataSourceProvider.get());
  }

  public static ActionModule_ProvidesRepositoryFactory create(ActionModule module,
      Provider<ActionsLocalDataSource> dataSourceProvider) {
    return new ActionModule_ProvidesRepositoryFactory(module, dataSourceProvider);
  }

  public static ActionsLocalRepository providesRepository(ActionModule instance,
      ActionsLocalDataSource dataSource) {
    // A new data source value is requested from the provider on every get(), so no repository is
    // cached here.
    return Preconditions.checkNotNullFromProvides(instance.providesRepository(dataSource));
  }
}
