/*
 * Builds DeleteActionUseCase objects for Dagger from a UseCase.Configuration provider and an
 * ActionRepository provider. get reads each provider once per call and hands the values to the
 * static newInstance, which tests or manual wiring can also call with plain objects.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import actions.ActionRepository;

import app.usecase.UseCase;

public final class DeleteActionUseCase_Factory implements Factory<DeleteActionUseCase> {
  private final Provider<UseCase.Configuration> configurationProvider;

  private final Provider<ActionRepository> actionsLocalRepositoryProvider;

  public DeleteActionUseCase_Factory(Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionRepository> actionsLocalRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.actionsLocalRepositoryProvider = actionsLocalRepositoryProvider;
  }

  @Override
  public DeleteActionUseCase get() {
    // Configuration comes first here, matching the constructor's parameter order; swapping the two
    // would not compile because the types differ.
    return newInstance(configurationProvider.get(), actionsLocalRepositoryProvider.get());
  }

  public static DeleteActionUseCase_Factory create(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionRepository> actionsLocalRepositoryProvider) {
    return new DeleteActionUseCase_Factory(configurationProvider, actionsLocalRepositoryProvider);
  }

  public static DeleteActionUseCase newInstance(UseCase.Configuration configuration,
      ActionRepository actionsLocalRepository) {
    return new DeleteActionUseCase(configuration, actionsLocalRepository);
  }
}
