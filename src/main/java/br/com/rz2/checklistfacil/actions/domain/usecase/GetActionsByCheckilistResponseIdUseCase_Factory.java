/*
 * Builds GetActionsByCheckilistResponseIdUseCase objects from three providers: configuration,
 * ActionsLocalRepository and ActionEntityToModelMapper. The providers are captured once, and get
 * resolves them and forwards the values through newInstance to the constructor. The class name
 * keeps the spelling "Checkilist" of the use case it builds, so any rename has to change both
 * together.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase;

import Ng.Factory;
import Y7.UseCase;

import br.com.rz2.checklistfacil.actions.domain.mapper.ActionEntityToModelMapper;
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsLocalRepository;

import mi.Provider;

public final class GetActionsByCheckilistResponseIdUseCase_Factory implements Factory<GetActionsByCheckilistResponseIdUseCase> {
  private final Provider<UseCase.Configuration> configurationProvider;

  private final Provider<ActionsLocalRepository> actionsLocalRepositoryProvider;

  /**
   * Supplies the entity-to-model mapper, which the use case receives next to the local repository.
   */
  private final Provider<ActionEntityToModelMapper> mapperProvider;

  public GetActionsByCheckilistResponseIdUseCase_Factory(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionsLocalRepository> actionsLocalRepositoryProvider,
      Provider<ActionEntityToModelMapper> mapperProvider) {
    this.configurationProvider = configurationProvider;
    this.actionsLocalRepositoryProvider = actionsLocalRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Each call resolves all three providers anew, so a new use case is built every time and the
   * factory caches nothing.
   */
  @Override
  public GetActionsByCheckilistResponseIdUseCase get() {
    return newInstance(configurationProvider.get(), actionsLocalRepositoryProvider.get(), mapperProvider.get());
  }

  public static GetActionsByCheckilistResponseIdUseCase_Factory create(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionsLocalRepository> actionsLocalRepositoryProvider,
      Provider<ActionEntityToModelMapper> mapperProvider) {
    return new GetActionsByCheckilistResponseIdUseCase_Factory(configurationProvider, actionsLocalRepositoryProvider, mapperProvider);
  }

  /**
   * The parameter order (configuration, repository, mapper) must stay in step with the constructor
   * and with the call in get.
   */
  public static GetActionsByCheckilistResponseIdUseCase newInstance(UseCase.Configuration configuration,
      ActionsLocalRepository actionsLocalRepository, ActionEntityToModelMapper mapper) {
    return new GetActionsByCheckilistResponseIdUseCase(configuration, actionsLocalRepository, mapper);
  }
}
