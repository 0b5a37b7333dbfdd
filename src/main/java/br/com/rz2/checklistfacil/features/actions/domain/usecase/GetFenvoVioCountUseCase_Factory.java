package br.com.rz2.checklistfacil.features.actions.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenvovio.FenvoVioDatasource;

import app.usecase.UseCase;

/**
 * Builds GetFenvoVioCountUseCase from a configuration and an FenvoVioDatasource, which the
 * use case receives under the name actionFileRepository.
 */
public final class GetFenvoVioCountUseCase_Factory implements Factory<GetFenvoVioCountUseCase> {
  private final Provider<UseCase.Configuration> configurationProvider;

  private final Provider<FenvoVioDatasource> actionFileRepositoryProvider;

  public GetFenvoVioCountUseCase_Factory(Provider<UseCase.Configuration> configurationProvider,
      Provider<FenvoVioDatasource> actionFileRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.actionFileRepositoryProvider = actionFileRepositoryProvider;
  }

  @Override
  public GetFenvoVioCountUseCase get() {
    // Both providers are read on every call, so repeated get() calls produce separate use case
    // objects.
    return newInstance(configurationProvider.get(), actionFileRepositoryProvider.get());
  }

  public static GetFenvoVioCountUseCase_Factory create(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<FenvoVioDatasource> actionFileRepositoryProvider) {
    return new GetFenvoVioCountUseCase_Factory(configurationProvider, actionFileRepositoryProvider);
  }

  /**
   * Argument order follows the GetFenvoVioCountUseCase constructor: configuration, then data
   * source.
   */
  public static GetFenvoVioCountUseCase newInstance(UseCase.Configuration configuration,
      FenvoVioDatasource actionFileRepository) {
    return new GetFenvoVioCountUseCase(configuration, actionFileRepository);
  }
}
