/*
 * Dagger factory for the checklists' UpdateRemoteSource. get() gathers the EvaluationApi, a
 * ChecklistMapper and an ErrorLogger from their providers and passes them, in that order, to
 * ChecklistsModule.providesChecklistsRemoteDataSourceImpl. No instance is kept, so every get()
 * asks the module again, and the result is new unless the module itself returns a shared one.
 */
package checklists;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.analytics2.ErrorLogger;
import app.evaluations.api.EvaluationApi;
import mapper.ChecklistMapper;
import update.remote.UpdateRemoteSource;

import javax.inject.Provider;

/**
 * Creates the remote source of the checklists started on the web on the evaluations API.
 */
public final class ChecklistsModule_ProvidesChecklistsRemoteDataSourceImplFactory implements Factory<UpdateRemoteSource> {
  private final ChecklistsModule module;

  private final Provider<EvaluationApi> serviceProvider;

  private final Provider<ChecklistMapper> mapperProvider;

  private final Provider<ErrorLogger> logErrorServiceProvider;

  public ChecklistsModule_ProvidesChecklistsRemoteDataSourceImplFactory(ChecklistsModule module, Provider<EvaluationApi> serviceProvider, Provider<ChecklistMapper> mapperProvider, Provider<ErrorLogger> logErrorServiceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.logErrorServiceProvider = logErrorServiceProvider;
  }

  @Override
  public UpdateRemoteSource get() {
    // Each of the three providers is read once per get(), in argument order: API, mapper, logger.
    return providesChecklistsRemoteDataSourceImpl(module, serviceProvider.get(), mapperProvider.get(), logErrorServiceProvider.get());
  }

  public static ChecklistsModule_ProvidesChecklistsRemoteDataSourceImplFactory create(ChecklistsModule module, Provider<EvaluationApi> serviceProvider, Provider<ChecklistMapper> mapperProvider, Provider<ErrorLogger> logErrorServiceProvider) {
    return new ChecklistsModule_ProvidesChecklistsRemoteDataSourceImplFactory(module, serviceProvider, mapperProvider, logErrorServiceProvider);
  }

  /**
   * The three dependencies reach the module unchanged. If the module returns null,
   * checkNotNullFromProvides throws instead of passing it on.
   */
  public static UpdateRemoteSource providesChecklistsRemoteDataSourceImpl(ChecklistsModule instance, EvaluationApi service, ChecklistMapper mapper, ErrorLogger logErrorService) {
    return Preconditions.checkNotNullFromProvides(instance.providesChecklistsRemoteDataSourceImpl(service, mapper, logErrorService));
  }
}
