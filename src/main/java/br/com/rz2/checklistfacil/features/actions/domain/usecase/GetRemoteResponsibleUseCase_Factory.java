/*
 * Builds GetRemoteResponsibleUseCase objects for Dagger from a UseCase.Configuration provider and
 * an ActionsRepository provider. get reads both each time it is called and passes them to
 * newInstance, which calls the constructor; no ResponsibleRepository or mapper is involved.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.features.actions.domain.repository.ActionsRepository;

import javax.inject.Provider;

import app.usecase.UseCase;

public final class GetRemoteResponsibleUseCase_Factory implements Factory<GetRemoteResponsibleUseCase> {
  private final Provider<UseCase.Configuration> configurationProvider;

  /**
   * Holds the ActionsRepository provider, whose value the use case receives as its second
   * argument.
   */
  private final Provider<ActionsRepository> repositoryProvider;

  public GetRemoteResponsibleUseCase_Factory(Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionsRepository> repositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRemoteResponsibleUseCase get() {
    // Builds a new use case per call; whether the repository is the same object across calls
    // depends on the provider's binding.
    return newInstance(configurationProvider.get(), repositoryProvider.get());
  }

  public static GetRemoteResponsibleUseCase_Factory create(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionsRepository> repositoryProvider) {
    return new GetRemoteResponsibleUseCase_Factory(configurationProvider, repositoryProvider);
  }

  public static GetRemoteResponsibleUseCase newInstance(UseCase.Configuration configuration,
      ActionsRepository repository) {
    return new GetRemoteResponsibleUseCase(configuration, repository);
  }
}
