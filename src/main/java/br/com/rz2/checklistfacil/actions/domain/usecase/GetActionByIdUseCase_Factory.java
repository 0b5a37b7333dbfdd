/*
 * Supplies GetActionByIdUseCase objects whose only dependency is an ActionsRepository. get asks
 * the stored provider for a repository and passes it through newInstance to the constructor.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase;

import Ng.Factory;

import br.com.rz2.checklistfacil.actions.domain.repository.ActionsRepository;

import mi.Provider;

public final class GetActionByIdUseCase_Factory implements Factory<GetActionByIdUseCase> {
  private final Provider<ActionsRepository> actionsRepositoryProvider;

  public GetActionByIdUseCase_Factory(Provider<ActionsRepository> actionsRepositoryProvider) {
    this.actionsRepositoryProvider = actionsRepositoryProvider;
  }

  /**
   * The use case is built from the repository alone, with no configuration argument, and each call
   * creates a new instance from whatever the provider returns at that moment.
   */
  @Override
  public GetActionByIdUseCase get() {
    return newInstance(actionsRepositoryProvider.get());
  }

  public static GetActionByIdUseCase_Factory create(
      Provider<ActionsRepository> actionsRepositoryProvider) {
    return new GetActionByIdUseCase_Factory(actionsRepositoryProvider);
  }

  public static GetActionByIdUseCase newInstance(ActionsRepository actionsRepository) {
    return new GetActionByIdUseCase(actionsRepository);
  }
}
