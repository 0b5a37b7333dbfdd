package br.com.rz2.checklistfacil.update.impl.domain.usecase;

import dagger.internal.Factory;

import R7.a_2;

import Y7.c_2;

import javax.inject.Provider;

public final class SetUpdateDataFinishedUseCase_Factory implements Factory<SetUpdateDataFinishedUseCase> {
  private final Provider<c_2.a_2> configurationProvider;

  private final Provider<a_2> sessionRepositoryProvider;

  public SetUpdateDataFinishedUseCase_Factory(Provider<c_2.a_2> configurationProvider,
      Provider<a_2> sessionRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SetUpdateDataFinishedUseCase get() {
    // Providers are read on every call, so each get() yields a new use case wired with whatever
    // the providers return at that moment.
    return newInstance(configurationProvider.get(), sessionRepositoryProvider.get());
  }

  public static SetUpdateDataFinishedUseCase_Factory create(
      Provider<c_2.a_2> configurationProvider,
      Provider<a_2> sessionRepositoryProvider) {
    return new SetUpdateDataFinishedUseCase_Factory(configurationProvider, sessionRepositoryProvider);
  }

  /**
   * Argument order is configuration first, then session repository, matching the use case
   * constructor.
   */
  public static SetUpdateDataFinishedUseCase newInstance(c_2.a_2 configuration,
      a_2 sessionRepository) {
    return new SetUpdateDataFinishedUseCase(configuration, sessionRepository);
  }
}
