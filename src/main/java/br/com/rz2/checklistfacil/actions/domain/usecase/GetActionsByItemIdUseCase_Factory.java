/*
 * Builds GetActionsByItemIdUseCase objects from three providers: configuration,
 * ActionsLocalRepository and ActionEntityToModelMapper. The providers are captured at
 * construction, and on get they are resolved in field order and handed to newInstance. It has the
 * same dependency set as the area and checklist-response variants, but it builds a different
 * use-case type.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase;

import Ng.Factory;
import Y7.UseCase;

import br.com.rz2.checklistfacil.actions.domain.mapper.ActionEntityToModelMapper;
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsLocalRepository;

import mi.Provider;

public final class GetActionsByItemIdUseCase_Factory implements Factory<GetActionsByItemIdUseCase> {
  private final Provider<UseCase.Configuration> configurationProvider;

  private final Provider<ActionsLocalRepository> actionsLocalRepositoryProvider;

  /**
   * Provides the entity-to-model mapper that the use case receives as its third constructor
   * argument.
   */
  private final Provider<ActionEntityToModelMapper> mapperProvider;

  public GetActionsByItemIdUseCase_Factory(Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionsLocalRepository> actionsLocalRepositoryProvider,
      Provider<ActionEntityToModelMapper> mapperProvider) {
    this.configurationProvider = configurationProvider;
    this.actionsLocalRepositoryProvider = actionsLocalRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Creates a separate use case on every call. The factory keeps only the providers, never the
   * resolved values.
   */
  @Override
  public GetActionsByItemIdUseCase get() {
    return newInstance(configurationProvider.get(), actionsLocalRepositoryProvider.get(), mapperProvider.get());
  }

  public static GetActionsByItemIdUseCase_Factory create(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionsLocalRepository> actionsLocalRepositoryProvider,
      Provider<ActionEntityToModelMapper> mapperProvider) {
    return new GetActionsByItemIdUseCase_Factory(configurationProvider, actionsLocalRepositoryProvider, mapperProvider);
  }

  /**
   * Forwards configuration, repository and mapper to the constructor in exactly this order.
   */
  public static GetActionsByItemIdUseCase newInstance(UseCase.Configuration configuration,
      ActionsLocalRepository actionsLocalRepository, ActionEntityToModelMapper mapper) {
    return new GetActionsByItemIdUseCase(configuration, actionsLocalRepository, mapper);
  }
}
