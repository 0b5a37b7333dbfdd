/*
 * Builds GetActionsForSyncUseCase objects from a configuration provider and an
 * ActionsLocalRepository provider. get resolves both and passes them through newInstance, and the
 * factory adds no logic of its own between the providers and the constructor.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase;

import Ng.Factory;
import Y7.UseCase;

import br.com.rz2.checklistfacil.actions.domain.repository.ActionsLocalRepository;

import mi.Provider;

public final class GetActionsForSyncUseCase_Factory implements Factory<GetActionsForSyncUseCase> {
  private final Provider<UseCase.Configuration> configurationProvider;

  private final Provider<ActionsLocalRepository> actionsLocalRepositoryProvider;

  public GetActionsForSyncUseCase_Factory(Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionsLocalRepository> actionsLocalRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.actionsLocalRepositoryProvider = actionsLocalRepositoryProvider;
  }

  /**
   * Both providers are queried here, once per call, so each returned use case is a new object
   * built from their current values.
   */
  @Override
  public GetActionsForSyncUseCase get() {
    return newInstance(configurationProvider.get(), actionsLocalRepositoryProvider.get());
  }

  public static GetActionsForSyncUseCase_Factory create(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionsLocalRepository> actionsLocalRepositoryProvider) {
    return new GetActionsForSyncUseCase_Factory(configurationProvider, actionsLocalRepositoryProvider);
  }

  /**
   * The configuration comes before the local repository, which matches the constructor.
   */
  public static GetActionsForSyncUseCase newInstance(UseCase.Configuration configuration,
      ActionsLocalRepository actionsLocalRepository) {
    return new GetActionsForSyncUseCase(configuration, actionsLocalRepository);
  }
}
