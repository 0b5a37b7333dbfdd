/*
 * Builds GetActionsByItemIdUseCase objects for Dagger from providers of a UseCase.Configuration,
 * an ActionRepository and an ActionEntityToModelMapper. create wraps the three providers in a
 * factory, get draws one value from each, and newInstance passes them positionally to the use case
 * constructor.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.features.actions.domain.mapper.ActionEntityToModelMapper;

import javax.inject.Provider;

import actions.ActionRepository;

import app.usecase.UseCase;

public final class GetActionsByItemIdUseCase_Factory implements Factory<GetActionsByItemIdUseCase> {
  private final Provider<UseCase.Configuration> configurationProvider;

  private final Provider<ActionRepository> actionsLocalRepositoryProvider;

  private final Provider<ActionEntityToModelMapper> mapperProvider;

  public GetActionsByItemIdUseCase_Factory(Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionRepository> actionsLocalRepositoryProvider,
      Provider<ActionEntityToModelMapper> mapperProvider) {
    this.configurationProvider = configurationProvider;
    this.actionsLocalRepositoryProvider = actionsLocalRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetActionsByItemIdUseCase get() {
    // Arguments are evaluated left to right, so the configuration provider runs first and the
    // mapper provider last; if any of them throws, no use case is built.
    return newInstance(configurationProvider.get(), actionsLocalRepositoryProvider.get(), mapperProvider.get());
  }

  public static GetActionsByItemIdUseCase_Factory create(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionRepository> actionsLocalRepositoryProvider,
      Provider<ActionEntityToModelMapper> mapperProvider) {
    return new GetActionsByItemIdUseCase_Factory(configurationProvider, actionsLocalRepositoryProvider, mapperProvider);
  }

  /**
   * Usable without Dagger: pass ready objects in the order configuration, repository, mapper.
   */
  public static GetActionsByItemIdUseCase newInstance(UseCase.Configuration configuration,
      ActionRepository actionsLocalRepository, ActionEntityToModelMapper mapper) {
    return new GetActionsByItemIdUseCase(configuration, actionsLocalRepository, mapper);
  }
}
