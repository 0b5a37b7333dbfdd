package br.com.rz2.checklistfacil.update.impl.domain.usecase;

import dagger.internal.Factory;

import R7.a_2;

import Y7.c_2;

import javax.inject.Provider;

public final class SetUpdateDataStartedUseCase_Factory implements Factory<SetUpdateDataStartedUseCase> {
  private final Provider<c_2.a_2> configurationProvider;

  private final Provider<a_2> sessionRepositoryProvider;

  public SetUpdateDataStartedUseCase_Factory(Provider<c_2.a_2> configurationProvider,
      Provider<a_2> sessionRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SetUpdateDataStartedUseCase get() {
    // Same wiring as the finished-update factory: each get() creates a new use case from the
    // current provider values.
    return newInstance(configurationProvider.get(), sessionRepositoryProvider.get());
  }

  public static SetUpdateDataStartedUseCase_Factory create(
      Provider<c_2.a_2> configurationProvider,
      Provider<a_2> sessionRepositoryProvider) {
    return new SetUpdateDataStartedUseCase_Factory(configurationProvider, sessionRepositoryProvider);
  }

  /**
   * Takes the configuration and session repository in the same order as the use case constructor.
   */
  public static SetUpdateDataStartedUseCase newInstance(c_2.a_2 configuration,
      a_2 sessionRepository) {
    return new SetUpdateDataStartedUseCase(configuration, sessionRepository);
  }
}
