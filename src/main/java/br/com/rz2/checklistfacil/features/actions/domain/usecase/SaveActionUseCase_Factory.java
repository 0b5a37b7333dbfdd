/*
 * Builds SaveActionUseCase objects from two providers, one for the use case configuration and one
 * for the actions repository. The constructor and create() only keep the providers. get() pulls a
 * value from each and passes both to newInstance, which alone calls the SaveActionUseCase
 * constructor.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase;

import dagger.internal.Factory;

import app.usecase.UseCase;

import br.com.rz2.checklistfacil.features.actions.domain.repository.ActionsRepository;

import javax.inject.Provider;

public final class SaveActionUseCase_Factory implements Factory {
  private final Provider<UseCase.Configuration> configurationProvider;

  private final Provider<ActionsRepository> actionsRepositoryProvider;

  public SaveActionUseCase_Factory(Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionsRepository> actionsRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.actionsRepositoryProvider = actionsRepositoryProvider;
  }

  @Override
  public SaveActionUseCase get() {
    // Each call returns a new use case; the configuration is fetched before the repository because
    // Java evaluates arguments left to right.
    return newInstance(configurationProvider.get(), actionsRepositoryProvider.get());
  }

  public static SaveActionUseCase_Factory create(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionsRepository> actionsRepositoryProvider) {
    return new SaveActionUseCase_Factory(configurationProvider, actionsRepositoryProvider);
  }

  public static SaveActionUseCase newInstance(UseCase.Configuration configuration,
      ActionsRepository actionsRepository) {
    return new SaveActionUseCase(configuration, actionsRepository);
  }
}
