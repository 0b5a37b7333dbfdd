/*
 * Builds GetActionsByItemIdAndChecklistResponseIdUseCase objects from three providers:
 * configuration, ActionsLocalRepository and ActionEntityToModelMapper. The constructor and create
 * only store the providers. get resolves them and calls newInstance, which passes the values to
 * the use-case constructor unchanged, so the factory decides nothing about how actions are
 * queried.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase;

import Ng.Factory;
import Y7.UseCase;

import br.com.rz2.checklistfacil.actions.domain.mapper.ActionEntityToModelMapper;
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsLocalRepository;

import mi.Provider;

public final class GetActionsByItemIdAndChecklistResponseIdUseCase_Factory implements Factory<GetActionsByItemIdAndChecklistResponseIdUseCase> {
  private final Provider<UseCase.Configuration> configurationProvider;

  private final Provider<ActionsLocalRepository> actionsLocalRepositoryProvider;

  /**
   * Third provider, for the mapper that turns stored action entities into models; read only inside
   * get.
   */
  private final Provider<ActionEntityToModelMapper> mapperProvider;

  public GetActionsByItemIdAndChecklistResponseIdUseCase_Factory(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionsLocalRepository> actionsLocalRepositoryProvider,
      Provider<ActionEntityToModelMapper> mapperProvider) {
    this.configurationProvider = configurationProvider;
    this.actionsLocalRepositoryProvider = actionsLocalRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Resolves configuration, then repository, then mapper. With a null provider, the
   * NullPointerException appears at this point, not earlier.
   */
  @Override
  public GetActionsByItemIdAndChecklistResponseIdUseCase get() {
    return newInstance(configurationProvider.get(), actionsLocalRepositoryProvider.get(), mapperProvider.get());
  }

  public static GetActionsByItemIdAndChecklistResponseIdUseCase_Factory create(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionsLocalRepository> actionsLocalRepositoryProvider,
      Provider<ActionEntityToModelMapper> mapperProvider) {
    return new GetActionsByItemIdAndChecklistResponseIdUseCase_Factory(configurationProvider, actionsLocalRepositoryProvider, mapperProvider);
  }

  /**
   * Kept static so code holding ready-made dependencies can build the use case without creating a
   * factory.
   */
  public static GetActionsByItemIdAndChecklistResponseIdUseCase newInstance(
      UseCase.Configuration configuration, ActionsLocalRepository actionsLocalRepository,
      ActionEntityToModelMapper mapper) {
    return new GetActionsByItemIdAndChecklistResponseIdUseCase(configuration, actionsLocalRepository, mapper);
  }
}
