/*
 * Builds SaveActionUseCase objects from a configuration provider and an ActionsRepository
 * provider. get resolves both and passes them through newInstance to the constructor, with no
 * other work in between.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase;

import Ng.Factory;
import Y7.UseCase;

import br.com.rz2.checklistfacil.actions.domain.repository.ActionsRepository;

import mi.Provider;

public final class SaveActionUseCase_Factory implements Factory<SaveActionUseCase> {
  private final Provider<UseCase.Configuration> configurationProvider;

  private final Provider<ActionsRepository> actionsRepositoryProvider;

  public SaveActionUseCase_Factory(Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionsRepository> actionsRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.actionsRepositoryProvider = actionsRepositoryProvider;
  }

  /**
   * Both providers are read on each call, so every caller receives its own SaveActionUseCase.
   */
  @Override
  public SaveActionUseCase get() {
    return newInstance(configurationProvider.get(), actionsRepositoryProvider.get());
  }

  public static SaveActionUseCase_Factory create(Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionsRepository> actionsRepositoryProvider) {
    return new SaveActionUseCase_Factory(configurationProvider, actionsRepositoryProvider);
  }

  /**
   * The configuration precedes the actions repository, as in the constructor; no value is checked
   * or changed here.
   */
  public static SaveActionUseCase newInstance(UseCase.Configuration configuration,
      ActionsRepository actionsRepository) {
    return new SaveActionUseCase(configuration, actionsRepository);
  }
}
