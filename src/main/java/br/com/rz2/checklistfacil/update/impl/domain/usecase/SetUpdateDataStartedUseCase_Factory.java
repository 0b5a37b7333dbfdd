/*
 * Builds SetUpdateDataStartedUseCase objects from a provider of NoRequestUseCase.Configuration and
 * a provider of SessionSettings. create keeps the providers, get resolves both on each call, and
 * newInstance runs the constructor.
 */
package br.com.rz2.checklistfacil.update.impl.domain.usecase;

import dagger.internal.Factory;

import app.session.SessionSettings;

import app.usecase.NoRequestUseCase;

import javax.inject.Provider;

public final class SetUpdateDataStartedUseCase_Factory implements Factory<SetUpdateDataStartedUseCase> {
  private final Provider<NoRequestUseCase.Configuration> configurationProvider;

  private final Provider<SessionSettings> sessionRepositoryProvider;

  public SetUpdateDataStartedUseCase_Factory(Provider<NoRequestUseCase.Configuration> configurationProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SetUpdateDataStartedUseCase get() {
    // Builds a new use case on every call. Whether the configuration and settings objects are
    // shared across calls depends on how their providers are bound, not on this factory.
    return newInstance(configurationProvider.get(), sessionRepositoryProvider.get());
  }

  public static SetUpdateDataStartedUseCase_Factory create(
      Provider<NoRequestUseCase.Configuration> configurationProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    return new SetUpdateDataStartedUseCase_Factory(configurationProvider, sessionRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both values build the use case without any providers.
   */
  public static SetUpdateDataStartedUseCase newInstance(NoRequestUseCase.Configuration configuration,
      SessionSettings sessionRepository) {
    return new SetUpdateDataStartedUseCase(configuration, sessionRepository);
  }
}
