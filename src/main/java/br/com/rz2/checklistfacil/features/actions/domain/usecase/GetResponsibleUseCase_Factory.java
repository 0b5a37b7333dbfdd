/*
 * Builds GetResponsibleUseCase objects for Dagger from providers of a ResponsibleRepository, a
 * ResponsibleEntityToModelMapper and a UseCase.Configuration. create stores them, and get reads
 * each once per call in that order. newInstance passes the three values to the constructor.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleEntityToModelMapper;

import javax.inject.Provider;

import app.users.ResponsibleRepository;

import app.usecase.UseCase;

public final class GetResponsibleUseCase_Factory implements Factory<GetResponsibleUseCase> {
  /**
   * Supplies the ResponsibleRepository that becomes the use case's first argument.
   */
  private final Provider<ResponsibleRepository> repositoryProvider;

  private final Provider<ResponsibleEntityToModelMapper> mapperProvider;

  private final Provider<UseCase.Configuration> configurationProvider;

  public GetResponsibleUseCase_Factory(Provider<ResponsibleRepository> repositoryProvider,
      Provider<ResponsibleEntityToModelMapper> mapperProvider,
      Provider<UseCase.Configuration> configurationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public GetResponsibleUseCase get() {
    // Configuration is fetched last and passed last, matching the constructor; no instance is
    // kept, so each call returns a new use case.
    return newInstance(repositoryProvider.get(), mapperProvider.get(), configurationProvider.get());
  }

  public static GetResponsibleUseCase_Factory create(
      Provider<ResponsibleRepository> repositoryProvider,
      Provider<ResponsibleEntityToModelMapper> mapperProvider,
      Provider<UseCase.Configuration> configurationProvider) {
    return new GetResponsibleUseCase_Factory(repositoryProvider, mapperProvider, configurationProvider);
  }

  /**
   * Direct constructor call for callers that hold ready objects; the order is repository, mapper,
   * configuration.
   */
  public static GetResponsibleUseCase newInstance(ResponsibleRepository repository,
      ResponsibleEntityToModelMapper mapper, UseCase.Configuration configuration) {
    return new GetResponsibleUseCase(repository, mapper, configuration);
  }
}
