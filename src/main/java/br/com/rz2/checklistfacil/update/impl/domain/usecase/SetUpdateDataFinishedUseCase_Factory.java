/*
 * Builds SetUpdateDataFinishedUseCase objects from a provider of NoRequestUseCase.Configuration
 * and a provider of SessionSettings. The factory holds only the two providers, get resolves them
 * on each call, and newInstance is the one place that calls the constructor.
 */
package br.com.rz2.checklistfacil.update.impl.domain.usecase;

import dagger.internal.Factory;

import app.session.SessionSettings;

import app.usecase.NoRequestUseCase;

import javax.inject.Provider;

public final class SetUpdateDataFinishedUseCase_Factory implements Factory<SetUpdateDataFinishedUseCase> {
  private final Provider<NoRequestUseCase.Configuration> configurationProvider;

  /**
   * Feeds the constructor parameter named sessionRepository, though the supplied type is
   * SessionSettings.
   */
  private final Provider<SessionSettings> sessionRepositoryProvider;

  public SetUpdateDataFinishedUseCase_Factory(Provider<NoRequestUseCase.Configuration> configurationProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SetUpdateDataFinishedUseCase get() {
    // Arguments are evaluated left to right, so the configuration is fetched before the session
    // settings, and each call yields a new use case.
    return newInstance(configurationProvider.get(), sessionRepositoryProvider.get());
  }

  public static SetUpdateDataFinishedUseCase_Factory create(
      Provider<NoRequestUseCase.Configuration> configurationProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    return new SetUpdateDataFinishedUseCase_Factory(configurationProvider, sessionRepositoryProvider);
  }

  public static SetUpdateDataFinishedUseCase newInstance(NoRequestUseCase.Configuration configuration,
      SessionSettings sessionRepository) {
    return new SetUpdateDataFinishedUseCase(configuration, sessionRepository);
  }
}
