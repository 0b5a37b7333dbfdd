/*
 * Builds GetResponsibleUseCase objects from a ResponsibleRepository provider, an entity-to-model
 * mapper provider and a configuration provider. get resolves the three and hands them to
 * newInstance. Here the configuration is the last argument, not the first as in several sibling
 * factories.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase;

import Ng.Factory;
import Q7.ResponsibleRepository;
import Y7.UseCase;

import br.com.rz2.checklistfacil.actions.domain.mapper.ResponsibleEntityToModelMapper;

import mi.Provider;

public final class GetResponsibleUseCase_Factory implements Factory<GetResponsibleUseCase> {
  private final Provider<ResponsibleRepository> repositoryProvider;

  private final Provider<ResponsibleEntityToModelMapper> mapperProvider;

  /**
   * Read last in get and passed last to the constructor.
   */
  private final Provider<UseCase.Configuration> configurationProvider;

  public GetResponsibleUseCase_Factory(Provider<ResponsibleRepository> repositoryProvider,
      Provider<ResponsibleEntityToModelMapper> mapperProvider,
      Provider<UseCase.Configuration> configurationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.configurationProvider = configurationProvider;
  }

  /**
   * Resolves repository, mapper and configuration in that order. A new use case is returned each
   * time, with nothing cached.
   */
  @Override
  public GetResponsibleUseCase get() {
    return newInstance(repositoryProvider.get(), mapperProvider.get(), configurationProvider.get());
  }

  public static GetResponsibleUseCase_Factory create(
      Provider<ResponsibleRepository> repositoryProvider,
      Provider<ResponsibleEntityToModelMapper> mapperProvider,
      Provider<UseCase.Configuration> configurationProvider) {
    return new GetResponsibleUseCase_Factory(repositoryProvider, mapperProvider, configurationProvider);
  }

  /**
   * Parameter order (repository, mapper, configuration) must match the constructor; all three
   * types differ, so a misordering fails to compile.
   */
  public static GetResponsibleUseCase newInstance(ResponsibleRepository repository,
      ResponsibleEntityToModelMapper mapper, UseCase.Configuration configuration) {
    return new GetResponsibleUseCase(repository, mapper, configuration);
  }
}
