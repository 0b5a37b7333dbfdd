/*
 * Builds GetActionsByAreaIdUseCase objects from three providers: configuration,
 * ActionsLocalRepository and ActionEntityToModelMapper. create or the constructor captures the
 * providers, and get resolves all three and hands them to newInstance. The repository and the
 * mapper are separate dependencies, so the use case receives local action records and a mapper
 * from entities to models together.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase;

import Ng.Factory;
import Y7.UseCase;

import br.com.rz2.checklistfacil.actions.domain.mapper.ActionEntityToModelMapper;
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsLocalRepository;

import mi.Provider;

public final class GetActionsByAreaIdUseCase_Factory implements Factory<GetActionsByAreaIdUseCase> {
  private final Provider<UseCase.Configuration> configurationProvider;

  private final Provider<ActionsLocalRepository> actionsLocalRepositoryProvider;

  /**
   * Stored like the other two providers and read only inside get, never at construction time.
   */
  private final Provider<ActionEntityToModelMapper> mapperProvider;

  public GetActionsByAreaIdUseCase_Factory(Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionsLocalRepository> actionsLocalRepositoryProvider,
      Provider<ActionEntityToModelMapper> mapperProvider) {
    this.configurationProvider = configurationProvider;
    this.actionsLocalRepositoryProvider = actionsLocalRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Resolves the providers in declaration order (configuration, repository, mapper) and builds a
   * fresh use case on each call.
   */
  @Override
  public GetActionsByAreaIdUseCase get() {
    return newInstance(configurationProvider.get(), actionsLocalRepositoryProvider.get(), mapperProvider.get());
  }

  public static GetActionsByAreaIdUseCase_Factory create(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionsLocalRepository> actionsLocalRepositoryProvider,
      Provider<ActionEntityToModelMapper> mapperProvider) {
    return new GetActionsByAreaIdUseCase_Factory(configurationProvider, actionsLocalRepositoryProvider, mapperProvider);
  }

  /**
   * Direct construction path for callers that already hold the three values and need no providers.
   */
  public static GetActionsByAreaIdUseCase newInstance(UseCase.Configuration configuration,
      ActionsLocalRepository actionsLocalRepository, ActionEntityToModelMapper mapper) {
    return new GetActionsByAreaIdUseCase(configuration, actionsLocalRepository, mapper);
  }
}
