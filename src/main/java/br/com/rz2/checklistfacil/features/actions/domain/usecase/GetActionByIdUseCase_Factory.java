/*
 * Builds GetActionByIdUseCase objects for Dagger from one ActionsRepository provider: get fetches
 * the repository and passes it to newInstance, which calls the constructor.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.features.actions.domain.repository.ActionsRepository;

import javax.inject.Provider;

public final class GetActionByIdUseCase_Factory implements Factory<GetActionByIdUseCase> {
  private final Provider<ActionsRepository> actionsRepositoryProvider;

  public GetActionByIdUseCase_Factory(Provider<ActionsRepository> actionsRepositoryProvider) {
    this.actionsRepositoryProvider = actionsRepositoryProvider;
  }

  @Override
  public GetActionByIdUseCase get() {
    // Each call asks the provider again, so whether use cases share a repository depends on how
    // that provider is bound.
    return newInstance(actionsRepositoryProvider.get());
  }

  public static GetActionByIdUseCase_Factory create(
      Provider<ActionsRepository> actionsRepositoryProvider) {
    return new GetActionByIdUseCase_Factory(actionsRepositoryProvider);
  }

  public static GetActionByIdUseCase newInstance(ActionsRepository repository) {
    return new GetActionByIdUseCase(repository);
  }
}
