/*
 * Builds GetResponsiblesUseCase objects from five providers: a ResponsibleRepository, an
 * ActionsRepository, an entity-to-model mapper, a DTO-to-model mapper and a configuration. The
 * providers are captured once, and get resolves all five and passes them through newInstance to
 * the constructor. Its dependency list and order are identical to those of the
 * GetOnlyUsersResponsiblesUseCase factory, but it builds a different use case.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase;

import Ng.Factory;
import Q7.ResponsibleRepository;
import Y7.UseCase;

import br.com.rz2.checklistfacil.actions.domain.mapper.ResponsibleDtoToModelMapper;
import br.com.rz2.checklistfacil.actions.domain.mapper.ResponsibleEntityToModelMapper;
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsRepository;

import mi.Provider;

public final class GetResponsiblesUseCase_Factory implements Factory<GetResponsiblesUseCase> {
  /**
   * Each field holds a provider, not a value, so nothing is resolved until get runs.
   */
  private final Provider<ResponsibleRepository> responsibleRepositoryProvider;

  private final Provider<ActionsRepository> actionsRepositoryProvider;

  /**
   * The entity mapper, named local, which the use case pairs with the responsible repository's
   * entities.
   */
  private final Provider<ResponsibleEntityToModelMapper> localMapperProvider;

  /**
   * The DTO mapper, named remote, for the second source of responsibles.
   */
  private final Provider<ResponsibleDtoToModelMapper> remoteMapperProvider;

  /**
   * Fifth and final dependency, kept last in every signature of this class.
   */
  private final Provider<UseCase.Configuration> configurationProvider;

  public GetResponsiblesUseCase_Factory(Provider<ResponsibleRepository> responsibleRepositoryProvider,
      Provider<ActionsRepository> actionsRepositoryProvider,
      Provider<ResponsibleEntityToModelMapper> localMapperProvider,
      Provider<ResponsibleDtoToModelMapper> remoteMapperProvider,
      Provider<UseCase.Configuration> configurationProvider) {
    this.responsibleRepositoryProvider = responsibleRepositoryProvider;
    this.actionsRepositoryProvider = actionsRepositoryProvider;
    this.localMapperProvider = localMapperProvider;
    this.remoteMapperProvider = remoteMapperProvider;
    this.configurationProvider = configurationProvider;
  }

  /**
   * Resolves the providers in declaration order and returns a new use case on every call.
   */
  @Override
  public GetResponsiblesUseCase get() {
    return newInstance(responsibleRepositoryProvider.get(), actionsRepositoryProvider.get(), localMapperProvider.get(), remoteMapperProvider.get(), configurationProvider.get());
  }

  public static GetResponsiblesUseCase_Factory create(
      Provider<ResponsibleRepository> responsibleRepositoryProvider,
      Provider<ActionsRepository> actionsRepositoryProvider,
      Provider<ResponsibleEntityToModelMapper> localMapperProvider,
      Provider<ResponsibleDtoToModelMapper> remoteMapperProvider,
      Provider<UseCase.Configuration> configurationProvider) {
    return new GetResponsiblesUseCase_Factory(responsibleRepositoryProvider, actionsRepositoryProvider, localMapperProvider, remoteMapperProvider, configurationProvider);
  }

  /**
   * The factory's only construction path; both get and any direct caller go through here.
   */
  public static GetResponsiblesUseCase newInstance(
      ResponsibleRepository responsibleRepository, ActionsRepository actionsRepository,
      ResponsibleEntityToModelMapper localMapper, ResponsibleDtoToModelMapper remoteMapper,
      UseCase.Configuration configuration) {
    return new GetResponsiblesUseCase(responsibleRepository, actionsRepository, localMapper, remoteMapper, configuration);
  }
}
