/*
 * Builds DeleteActionUseCase objects from two providers, a use-case configuration and an
 * ActionsLocalRepository. create wraps the providers in a factory, and get draws one value from
 * each and passes them through newInstance to the constructor.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase;

import Ng.Factory;
import Y7.UseCase;

import br.com.rz2.checklistfacil.actions.domain.repository.ActionsLocalRepository;

import mi.Provider;

public final class DeleteActionUseCase_Factory implements Factory<DeleteActionUseCase> {
  private final Provider<UseCase.Configuration> configurationProvider;

  private final Provider<ActionsLocalRepository> actionsLocalRepositoryProvider;

  public DeleteActionUseCase_Factory(Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionsLocalRepository> actionsLocalRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.actionsLocalRepositoryProvider = actionsLocalRepositoryProvider;
  }

  /**
   * Reads both providers on each call instead of at construction, so the factory keeps no use case
   * and every call builds a new one.
   */
  @Override
  public DeleteActionUseCase get() {
    return newInstance(configurationProvider.get(), actionsLocalRepositoryProvider.get());
  }

  public static DeleteActionUseCase_Factory create(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionsLocalRepository> actionsLocalRepositoryProvider) {
    return new DeleteActionUseCase_Factory(configurationProvider, actionsLocalRepositoryProvider);
  }

  /**
   * Configuration comes first and the repository second, the same order the constructor takes.
   */
  public static DeleteActionUseCase newInstance(UseCase.Configuration configuration,
      ActionsLocalRepository actionsLocalRepository) {
    return new DeleteActionUseCase(configuration, actionsLocalRepository);
  }
}
