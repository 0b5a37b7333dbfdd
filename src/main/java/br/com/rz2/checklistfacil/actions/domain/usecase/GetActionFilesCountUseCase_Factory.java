/*
 * Builds GetActionFilesCountUseCase objects from a configuration provider and an
 * ActionFileRepository provider. The providers are stored at construction and read only when get
 * runs, and newInstance then does the actual construction.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase;

import C7.ActionFileRepository;
import Ng.Factory;
import Y7.UseCase;

import mi.Provider;

public final class GetActionFilesCountUseCase_Factory implements Factory<GetActionFilesCountUseCase> {
  private final Provider<UseCase.Configuration> configurationProvider;

  private final Provider<ActionFileRepository> actionFileRepositoryProvider;

  public GetActionFilesCountUseCase_Factory(Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionFileRepository> actionFileRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.actionFileRepositoryProvider = actionFileRepositoryProvider;
  }

  /**
   * Calls configurationProvider first and actionFileRepositoryProvider second. The factory checks
   * for no nulls, so a null provider fails with a NullPointerException only here, not in the
   * constructor.
   */
  @Override
  public GetActionFilesCountUseCase get() {
    return newInstance(configurationProvider.get(), actionFileRepositoryProvider.get());
  }

  public static GetActionFilesCountUseCase_Factory create(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionFileRepository> actionFileRepositoryProvider) {
    return new GetActionFilesCountUseCase_Factory(configurationProvider, actionFileRepositoryProvider);
  }

  /**
   * Arguments go to the constructor unchanged and in this order, so swapping them would not
   * compile because the two types differ.
   */
  public static GetActionFilesCountUseCase newInstance(UseCase.Configuration configuration,
      ActionFileRepository actionFileRepository) {
    return new GetActionFilesCountUseCase(configuration, actionFileRepository);
  }
}
