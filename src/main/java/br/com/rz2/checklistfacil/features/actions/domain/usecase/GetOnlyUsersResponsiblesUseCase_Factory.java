/*
 * Builds GetOnlyUsersResponsiblesUseCase objects for Dagger from five providers: a
 * ResponsibleRepository, an ActionsRepository, an entity mapper, a DTO mapper and a
 * UseCase.Configuration. The use case therefore receives both repositories, together with one
 * mapper for entities and one for DTOs. create stores the providers, get reads each once per call,
 * and newInstance forwards the five values to the constructor in a fixed order.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleDtoToModelMapper;
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleEntityToModelMapper;
import br.com.rz2.checklistfacil.features.actions.domain.repository.ActionsRepository;

import javax.inject.Provider;

import app.users.ResponsibleRepository;

import app.usecase.UseCase;

public final class GetOnlyUsersResponsiblesUseCase_Factory implements Factory<GetOnlyUsersResponsiblesUseCase> {
  private final Provider<ResponsibleRepository> responsibleRepositoryProvider;

  private final Provider<ActionsRepository> actionsRepositoryProvider;

  /**
   * Supplies the ResponsibleEntityToModelMapper, which newInstance receives under the parameter
   * name mapper.
   */
  private final Provider<ResponsibleEntityToModelMapper> localMapperProvider;

  /**
   * Supplies the ResponsibleDtoToModelMapper, passed on as remoteMapper.
   */
  private final Provider<ResponsibleDtoToModelMapper> remoteMapperProvider;

  /**
   * Configuration is the fifth and last dependency here, so get and newInstance must keep it at
   * the end to match the constructor.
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

  @Override
  public GetOnlyUsersResponsiblesUseCase get() {
    // Providers are read in field order, from the responsible repository first to the
    // configuration last, and a new use case is built on each call.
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

  public static GetOnlyUsersResponsiblesUseCase newInstance(
      ResponsibleRepository responsibleRepository, ActionsRepository repository,
      ResponsibleEntityToModelMapper mapper, ResponsibleDtoToModelMapper remoteMapper,
      UseCase.Configuration configuration) {
    return new GetOnlyUsersResponsiblesUseCase(responsibleRepository, repository, mapper, remoteMapper, configuration);
  }
}
