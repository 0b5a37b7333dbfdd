/*
 * Builds GetActionsByCheckilistResponseIdUseCase objects for Dagger from providers of a
 * UseCase.Configuration, an ActionRepository and an ActionEntityToModelMapper. The constructor
 * only keeps the providers, so building this factory fetches nothing. get reads each provider once
 * per call, and newInstance forwards the values positionally to the use case constructor.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.features.actions.domain.mapper.ActionEntityToModelMapper;

import javax.inject.Provider;

import actions.ActionRepository;

import app.usecase.UseCase;

public final class GetActionsByCheckilistResponseIdUseCase_Factory implements Factory<GetActionsByCheckilistResponseIdUseCase> {
  private final Provider<UseCase.Configuration> configurationProvider;

  private final Provider<ActionRepository> actionsLocalRepositoryProvider;

  private final Provider<ActionEntityToModelMapper> mapperProvider;

  /**
   * Providers are stored without checks, so a null provider shows up only when get dereferences
   * it.
   */
  public GetActionsByCheckilistResponseIdUseCase_Factory(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionRepository> actionsLocalRepositoryProvider,
      Provider<ActionEntityToModelMapper> mapperProvider) {
    this.configurationProvider = configurationProvider;
    this.actionsLocalRepositoryProvider = actionsLocalRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetActionsByCheckilistResponseIdUseCase get() {
    return newInstance(configurationProvider.get(), actionsLocalRepositoryProvider.get(), mapperProvider.get());
  }

  public static GetActionsByCheckilistResponseIdUseCase_Factory create(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionRepository> actionsLocalRepositoryProvider,
      Provider<ActionEntityToModelMapper> mapperProvider) {
    return new GetActionsByCheckilistResponseIdUseCase_Factory(configurationProvider, actionsLocalRepositoryProvider, mapperProvider);
  }

  /**
   * Static entry that skips the providers; callers must pass the arguments in the order
   * configuration, repository, mapper.
   */
  public static GetActionsByCheckilistResponseIdUseCase newInstance(
      UseCase.Configuration configuration, ActionRepository actionsLocalRepository,
      ActionEntityToModelMapper mapper) {
    return new GetActionsByCheckilistResponseIdUseCase(configuration, actionsLocalRepository, mapper);
  }
}
