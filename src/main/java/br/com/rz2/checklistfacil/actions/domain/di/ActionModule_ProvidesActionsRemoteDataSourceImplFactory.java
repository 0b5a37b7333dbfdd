/*
 * Supplies an ActionsRemoteDataSource by calling ActionModule.providesActionsRemoteDataSourceImpl
 * with a ResponsibleApi and a LogErrorService fetched from stored providers. The result is typed
 * as the interface and passes through Preconditions.checkNotNullFromProvides. It takes the same
 * inputs as ActionsRemoteDataSourceImpl_Factory, but that factory calls the
 * ActionsRemoteDataSourceImpl constructor itself, whereas here the module decides what is built.
 */
package br.com.rz2.checklistfacil.actions.domain.di;

import Ng.Factory;
import Ng.Preconditions;

import br.com.rz2.checklistfacil.actions.data.datasource.remote.ActionsRemoteDataSource;
import br.com.rz2.checklistfacil.actions.data.datasource.remote.api.ResponsibleApi;

import javax.inject.Provider;

import z7.LogErrorService;

public final class ActionModule_ProvidesActionsRemoteDataSourceImplFactory implements Factory<ActionsRemoteDataSource> {
  private final ActionModule module;

  private final Provider<ResponsibleApi> serviceProvider;

  private final Provider<LogErrorService> logErrorServiceProvider;

  public ActionModule_ProvidesActionsRemoteDataSourceImplFactory(ActionModule module,
      Provider<ResponsibleApi> serviceProvider,
      Provider<LogErrorService> logErrorServiceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.logErrorServiceProvider = logErrorServiceProvider;
  }

  @Override
  public ActionsRemoteDataSource get() {
    // The service is fetched before the log-error service, matching the module method's parameter
    // order.
    return providesActionsRemoteDataSourceImpl(module, serviceProvider.get(), logErrorServiceProvider.get());
  }

  public static ActionModule_ProvidesActionsRemoteDataSourceImplFactory create(ActionModule module,
      Provider<ResponsibleApi> serviceProvider,
      Provider<LogErrorService> logErrorServiceProvider) {
    return new ActionModule_ProvidesActionsRemoteDataSourceImplFactory(module, serviceProvider, logErrorServiceProvider);
  }

  public static ActionsRemoteDataSource providesActionsRemoteDataSourceImpl(ActionModule instance,
      ResponsibleApi service, LogErrorService logErrorService) {
    return Preconditions.checkNotNullFromProvides(instance.providesActionsRemoteDataSourceImpl(service, logErrorService));
  }
}
