/*
 * Builds GetRemoteResponsibleUseCase objects from a configuration provider and an
 * ActionsRepository provider. get resolves both and passes them through newInstance, which only
 * calls the constructor.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase;

import Ng.Factory;
import Y7.UseCase;

import br.com.rz2.checklistfacil.actions.domain.repository.ActionsRepository;

import mi.Provider;

public final class GetRemoteResponsibleUseCase_Factory implements Factory<GetRemoteResponsibleUseCase> {
  private final Provider<UseCase.Configuration> configurationProvider;

  private final Provider<ActionsRepository> repositoryProvider;

  public GetRemoteResponsibleUseCase_Factory(Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionsRepository> repositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Reads the providers at call time rather than at construction, so each call yields a new use
   * case.
   */
  @Override
  public GetRemoteResponsibleUseCase get() {
    return newInstance(configurationProvider.get(), repositoryProvider.get());
  }

  public static GetRemoteResponsibleUseCase_Factory create(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionsRepository> repositoryProvider) {
    return new GetRemoteResponsibleUseCase_Factory(configurationProvider, repositoryProvider);
  }

  /**
   * Configuration first and repository second; the constructor receives them unchanged.
   */
  public static GetRemoteResponsibleUseCase newInstance(UseCase.Configuration configuration,
      ActionsRepository repository) {
    return new GetRemoteResponsibleUseCase(configuration, repository);
  }
}
