/*
 * Builds GetOnlyUsersResponsiblesUseCase objects from five providers: a ResponsibleRepository, an
 * ActionsRepository, an entity-to-model mapper, a DTO-to-model mapper and a configuration. The
 * constructor or create stores the providers, and get resolves all five and forwards them through
 * newInstance. Unlike most factories here, the configuration comes last, so the order of the
 * constructor, create, get and newInstance must stay aligned.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase;

import Ng.Factory;
import Q7.ResponsibleRepository;
import Y7.UseCase;

import br.com.rz2.checklistfacil.actions.domain.mapper.ResponsibleDtoToModelMapper;
import br.com.rz2.checklistfacil.actions.domain.mapper.ResponsibleEntityToModelMapper;
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsRepository;

import mi.Provider;

public final class GetOnlyUsersResponsiblesUseCase_Factory implements Factory<GetOnlyUsersResponsiblesUseCase> {
  /**
   * Source of the responsible repository, which the use case receives alongside the actions
   * repository.
   */
  private final Provider<ResponsibleRepository> responsibleRepositoryProvider;

  private final Provider<ActionsRepository> actionsRepositoryProvider;

  /**
   * The field name marks the entity mapper as local, for entities the use case converts to models.
   */
  private final Provider<ResponsibleEntityToModelMapper> localMapperProvider;

  /**
   * The DTO mapper is named remote, so the use case is handed one mapper for DTOs and another for
   * entities.
   */
  private final Provider<ResponsibleDtoToModelMapper> remoteMapperProvider;

  /**
   * Declared last and passed last; keep it in fifth position everywhere.
   */
  private final Provider<UseCase.Configuration> configurationProvider;

  public GetOnlyUsersResponsiblesUseCase_Factory(
      Provider<ResponsibleRepository> responsibleRepositoryProvider,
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
   * Resolves the five providers in field order and builds a new use case on each call.
   */
  @Override
  public GetOnlyUsersResponsiblesUseCase get() {
    return newInstance(responsibleRepositoryProvider.get(), actionsRepositoryProvider.get(), localMapperProvider.get(), remoteMapperProvider.get(), configurationProvider.get());
  }

  public static GetOnlyUsersResponsiblesUseCase_Factory create(
      Provider<ResponsibleRepository> responsibleRepositoryProvider,
      Provider<ActionsRepository> actionsRepositoryProvider,
      Provider<ResponsibleEntityToModelMapper> localMapperProvider,
      Provider<ResponsibleDtoToModelMapper> remoteMapperProvider,
      Provider<UseCase.Configuration> configurationProvider) {
    return new GetOnlyUsersResponsiblesUseCase_Factory(responsibleRepositoryProvider, actionsRepositoryProvider, localMapperProvider, remoteMapperProvider, configurationProvider);
  }

  /**
   * The two mapper parameters have distinct types, so swapping them is a compile error, but the
   * order of the repositories must still match the constructor.
   */
  public static GetOnlyUsersResponsiblesUseCase newInstance(
      ResponsibleRepository responsibleRepository, ActionsRepository actionsRepository,
      ResponsibleEntityToModelMapper localMapper, ResponsibleDtoToModelMapper remoteMapper,
      UseCase.Configuration configuration) {
    return new GetOnlyUsersResponsiblesUseCase(responsibleRepository, actionsRepository, localMapper, remoteMapper, configuration);
  }
}
