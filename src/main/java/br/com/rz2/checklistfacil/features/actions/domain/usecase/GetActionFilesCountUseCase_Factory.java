/*
 * Dagger factory that builds GetActionFilesCountUseCase from two providers, one for the use-case
 * configuration and one for the action files data source. Each get() asks both providers afresh
 * and hands their values to the constructor, so whether instances are shared depends on the
 * providers.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import actionfiles.ActionFilesDatasource;

import app.usecase.UseCase;

public final class GetActionFilesCountUseCase_Factory implements Factory<GetActionFilesCountUseCase> {
  private final Provider<UseCase.Configuration> configurationProvider;

  private final Provider<ActionFilesDatasource> actionFileRepositoryProvider;

  public GetActionFilesCountUseCase_Factory(Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionFilesDatasource> actionFileRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.actionFileRepositoryProvider = actionFileRepositoryProvider;
  }

  @Override
  public GetActionFilesCountUseCase get() {
    // The providers are read in constructor order: configuration first, then the data source.
    return newInstance(configurationProvider.get(), actionFileRepositoryProvider.get());
  }

  public static GetActionFilesCountUseCase_Factory create(
      Provider<UseCase.Configuration> configurationProvider,
      Provider<ActionFilesDatasource> actionFileRepositoryProvider) {
    return new GetActionFilesCountUseCase_Factory(configurationProvider, actionFileRepositoryProvider);
  }

  /**
   * newInstance skips the providers, for callers that already hold both dependencies.
   */
  public static GetActionFilesCountUseCase newInstance(UseCase.Configuration configuration,
      ActionFilesDatasource actionFileRepository) {
    return new GetActionFilesCountUseCase(configuration, actionFileRepository);
  }
}
