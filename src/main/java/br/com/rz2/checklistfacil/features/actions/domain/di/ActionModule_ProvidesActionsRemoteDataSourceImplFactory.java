package br.com.rz2.checklistfacil.features.actions.domain.di;

import Dh.c_2;
import Dh.d_2;

import app.analytics2.ErrorLogger;

import br.com.rz2.checklistfacil.data.remote.actions.ActionsRemoteDataSource;
import br.com.rz2.checklistfacil.data.remote.actions.ResponsibleApi;

import fj.a_2;

/**
 * Both the API and the error logger are pulled from their providers inside get(), so a data source
 * built later sees the bindings as they stand then, and each call builds a fresh one.
 */
public final class ActionModule_ProvidesActionsRemoteDataSourceImplFactory implements d_2 {
  private final ActionModule module;

  private final a_2<ResponsibleApi> serviceProvider;

  private final a_2<ErrorLogger> logErrorServiceProvider;

  public ActionModule_ProvidesActionsRemoteDataSourceImplFactory(ActionModule module,
      a_2<ResponsibleApi> serviceProvider, a_2<ErrorLogger> logErrorServiceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.logErrorServiceProvider = logErrorServiceProvider;
  }

  @Override
  public ActionsRemoteDataSource get() {
    // The API is passed before the error logger, matching the parameter order of
    // providesActionsRemoteDataSourceImpl.
    return providesActionsRemoteDataSourceImpl(module, serviceProvider.get(), logErrorServiceProvider.get());
  }

  public static ActionModule_ProvidesActionsRemoteDataSourceImplFactory create(ActionModule module,
      a_2<ResponsibleApi> serviceProvider, a_2<ErrorLogger> logErrorServiceProvider) {
    return new ActionModule_ProvidesActionsRemoteDataSourceImplFactory(module, serviceProvider, logErrorServiceProvider);
  }

  public static ActionsRemoteDataSource providesActionsRemoteDataSourceImpl(ActionModule instance,
      ResponsibleApi service, ErrorLogger logErrorService) {
    // The module result goes through c_2.d before the cast to ActionsRemoteDataSource.
    return (ActionsRemoteDataSource) c_2.d(instance.providesActionsRemoteDataSourceImpl(service, logErrorService));
  }
}
