/*
 * Builds GetActionsByAreaIdUseCase objects for Dagger from three providers: a
 * UseCase.Configuration, an ActionRepository and an ActionEntityToModelMapper. create only stores
 * the providers, and nothing is fetched until get runs. get reads each provider once and passes
 * the three values, in constructor order, to newInstance.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.features.actions.domain.mapper.ActionEntityToModelMapper;

import javax.inject.Provider;

import actions.ActionRepository;

import app.usecase.UseCase;

public final class GetActionsByAreaIdUseCase_Factory implements Factory<GetActionsByAreaIdUseCase> {
  private final Provider<UseCase.Configuration> configurationProvider;

  private final Provider<ActionRepository> actionsLocalRepositoryProvider;

  /**
   * Supplies the mapper handed to the use case as its third argument.
   */
  private final Provider<ActionEntityToModelMapper> mapperProvider;

  public GetActionsByAreaIdUseCase_Factory(Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionRepository> actionsLocalRepositoryProvider,
      Provider<ActionEntityToModelMapper> mapperProvider) {
    this.configurationProvider = configurationProvider;
    this.actionsLocalRepositoryProvider = actionsLocalRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetActionsByAreaIdUseCase get() {
    // Providers are read in the order configuration, repository, mapper; a new use case is built
    // on every call, with no caching in this factory.
    return newInstance(configurationProvider.get(), actionsLocalRepositoryProvider.get(), mapperProvider.get());
  }

  public static GetActionsByAreaIdUseCase_Factory create(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionRepository> actionsLocalRepositoryProvider,
      Provider<ActionEntityToModelMapper> mapperProvider) {
    return new GetActionsByAreaIdUseCase_Factory(configurationProvider, actionsLocalRepositoryProvider, mapperProvider);
  }

  public static GetActionsByAreaIdUseCase newInstance(UseCase.Configuration configuration,
      ActionRepository actionsLocalRepository, ActionEntityToModelMapper mapper) {
    return new GetActionsByAreaIdUseCase(configuration, actionsLocalRepository, mapper);
  }
}
