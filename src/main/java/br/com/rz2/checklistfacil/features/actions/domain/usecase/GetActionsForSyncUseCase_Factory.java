/*
 * Builds GetActionsForSyncUseCase objects for Dagger from a UseCase.Configuration provider and an
 * ActionRepository provider, with no mapper involved. get fetches both on each call and forwards
 * them to newInstance, which invokes the constructor.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import actions.ActionRepository;

import app.usecase.UseCase;

public final class GetActionsForSyncUseCase_Factory implements Factory<GetActionsForSyncUseCase> {
  private final Provider<UseCase.Configuration> configurationProvider;

  private final Provider<ActionRepository> actionsLocalRepositoryProvider;

  public GetActionsForSyncUseCase_Factory(Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionRepository> actionsLocalRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.actionsLocalRepositoryProvider = actionsLocalRepositoryProvider;
  }

  @Override
  public GetActionsForSyncUseCase get() {
    // Configuration is read before the repository, and each call returns a new use case rather
    // than a shared one.
    return newInstance(configurationProvider.get(), actionsLocalRepositoryProvider.get());
  }

  public static GetActionsForSyncUseCase_Factory create(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionRepository> actionsLocalRepositoryProvider) {
    return new GetActionsForSyncUseCase_Factory(configurationProvider, actionsLocalRepositoryProvider);
  }

  /**
   * Lets a caller build the use case directly from ready objects, bypassing the providers.
   */
  public static GetActionsForSyncUseCase newInstance(UseCase.Configuration configuration,
      ActionRepository actionsLocalRepository) {
    return new GetActionsForSyncUseCase(configuration, actionsLocalRepository);
  }
}
