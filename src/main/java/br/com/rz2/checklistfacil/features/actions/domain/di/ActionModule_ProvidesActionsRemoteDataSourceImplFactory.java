/*
 * Supplies the ActionsRemoteDataSource, which ActionModule builds from a ResponsibleApi and an
 * ErrorLogger. get() resolves the API first and the logger second, then passes both to the static
 * providesActionsRemoteDataSourceImpl. The result type is what the actions repository factory in
 * this package takes as its remote source, so this factory links the API layer to the repository.
 */
package br.com.rz2.checklistfacil.features.actions.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.analytics2.ErrorLogger;

import br.com.rz2.checklistfacil.data.remote.actions.ActionsRemoteDataSource;
import br.com.rz2.checklistfacil.data.remote.actions.ResponsibleApi;

import javax.inject.Provider;

public final class ActionModule_ProvidesActionsRemoteDataSourceImplFactory implements Factory<ActionsRemoteDataSource> {
  private final ActionModule module;

  /**
   * Yields the ResponsibleApi that the module receives as its service argument.
   */
  private final Provider<ResponsibleApi> serviceProvider;

  /**
   * Yields the ErrorLogger that is passed to the module as logErrorService.
   */
  private final Provider<ErrorLogger> logErrorServiceProvider;

  public ActionModule_ProvidesActionsRemoteDataSourceImplFactory(ActionModule module,
      Provider<ResponsibleApi> serviceProvider, Provider<ErrorLogger> logErrorServiceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.logErrorServiceProvider = logErrorServiceProvider;
  }

  /**
   * Every call builds through the module again, and the factory keeps nothing between calls.
   */
  @Override
  public ActionsRemoteDataSource get() {
    return providesActionsRemoteDataSourceImpl(module, serviceProvider.get(), logErrorServiceProvider.get());
  }

  public static ActionModule_ProvidesActionsRemoteDataSourceImplFactory create(ActionModule module,
      Provider<ResponsibleApi> serviceProvider, Provider<ErrorLogger> logErrorServiceProvider) {
    return new ActionModule_ProvidesActionsRemoteDataSourceImplFactory(module, serviceProvider, logErrorServiceProvider);
  }

  public static ActionsRemoteDataSource providesActionsRemoteDataSourceImpl(ActionModule instance,
      ResponsibleApi service, ErrorLogger logErrorService) {
    // The module result goes through Preconditions.checkNotNullFromProvides before the cast to ActionsRemoteDataSource.
    return (ActionsRemoteDataSource) Preconditions.checkNotNullFromProvides(instance.providesActionsRemoteDataSourceImpl(service, logErrorService));
  }
}
