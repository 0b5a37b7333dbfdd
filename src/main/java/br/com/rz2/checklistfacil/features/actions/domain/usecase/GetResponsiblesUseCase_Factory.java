/*
 * Builds GetResponsiblesUseCase objects for Dagger from five providers: a ResponsibleRepository,
 * an ActionsRepository, a ResponsibleEntityToModelMapper, a ResponsibleDtoToModelMapper and a
 * UseCase.Configuration. Its dependency types and order match
 * GetOnlyUsersResponsiblesUseCase_Factory, so the same bindings satisfy both. create keeps the
 * providers, get reads each once per call, and newInstance forwards the values positionally to the
 * constructor.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleDtoToModelMapper;
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleEntityToModelMapper;
import br.com.rz2.checklistfacil.features.actions.domain.repository.ActionsRepository;

import javax.inject.Provider;

import app.users.ResponsibleRepository;

import app.usecase.UseCase;

public final class GetResponsiblesUseCase_Factory implements Factory<GetResponsiblesUseCase> {
  /**
   * Supplies the ResponsibleRepository, passed first to the constructor.
   */
  private final Provider<ResponsibleRepository> responsibleRepositoryProvider;

  private final Provider<ActionsRepository> actionsRepositoryProvider;

  /**
   * Entity mapper, which newInstance receives as mapper.
   */
  private final Provider<ResponsibleEntityToModelMapper> localMapperProvider;

  /**
   * DTO mapper, which newInstance receives as remoteMapper; it sits between the entity mapper and
   * the configuration in argument order.
   */
  private final Provider<ResponsibleDtoToModelMapper> remoteMapperProvider;

  private final Provider<UseCase.Configuration> configurationProvider;

  public GetResponsiblesUseCase_Factory(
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
  public GetResponsiblesUseCase get() {
    // Each call reads all five providers left to right and builds a new use case; an exception
    // from any provider stops construction.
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

  public static GetResponsiblesUseCase newInstance(ResponsibleRepository responsibleRepository,
      ActionsRepository repository, ResponsibleEntityToModelMapper mapper,
      ResponsibleDtoToModelMapper remoteMapper, UseCase.Configuration configuration) {
    return new GetResponsiblesUseCase(responsibleRepository, repository, mapper, remoteMapper, configuration);
  }
}
