/*
 * Builds GetActionsByItemIdAndChecklistResponseIdUseCase objects for Dagger. It holds providers of
 * a UseCase.Configuration, an ActionRepository and an ActionEntityToModelMapper. get takes one
 * value from each per call and passes them to newInstance, which calls the constructor with the
 * same three arguments in the same order.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.features.actions.domain.mapper.ActionEntityToModelMapper;

import javax.inject.Provider;

import actions.ActionRepository;

import app.usecase.UseCase;

public final class GetActionsByItemIdAndChecklistResponseIdUseCase_Factory implements Factory<GetActionsByItemIdAndChecklistResponseIdUseCase> {
  private final Provider<UseCase.Configuration> configurationProvider;

  /**
   * Named local in this factory but typed only as ActionRepository, so the use case receives
   * whichever binding Dagger has for that type.
   */
  private final Provider<ActionRepository> actionsLocalRepositoryProvider;

  private final Provider<ActionEntityToModelMapper> mapperProvider;

  public GetActionsByItemIdAndChecklistResponseIdUseCase_Factory(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionRepository> actionsLocalRepositoryProvider,
      Provider<ActionEntityToModelMapper> mapperProvider) {
    this.configurationProvider = configurationProvider;
    this.actionsLocalRepositoryProvider = actionsLocalRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetActionsByItemIdAndChecklistResponseIdUseCase get() {
    // No instance is cached, so two calls yield two distinct use cases, each holding whatever its
    // providers return at that moment.
    return newInstance(configurationProvider.get(), actionsLocalRepositoryProvider.get(), mapperProvider.get());
  }

  public static GetActionsByItemIdAndChecklistResponseIdUseCase_Factory create(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionRepository> actionsLocalRepositoryProvider,
      Provider<ActionEntityToModelMapper> mapperProvider) {
    return new GetActionsByItemIdAndChecklistResponseIdUseCase_Factory(configurationProvider, actionsLocalRepositoryProvider, mapperProvider);
  }

  public static GetActionsByItemIdAndChecklistResponseIdUseCase newInstance(
      UseCase.Configuration configuration, ActionRepository actionsLocalRepository,
      ActionEntityToModelMapper mapper) {
    return new GetActionsByItemIdAndChecklistResponseIdUseCase(configuration, actionsLocalRepository, mapper);
  }
}
