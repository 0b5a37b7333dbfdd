package br.com.rz2.checklistfacil.update.impl.domain.usecase;

import N7.b_2;

import dagger.internal.Factory;

import V7.a_2;

import Y7.d_2;

import br.com.rz2.checklistfacil.update.impl.domain.repository.SessionRepository;

import javax.inject.Provider;

public final class StartSessionUseCase_Factory implements Factory<StartSessionUseCase> {
  private final Provider<d_2.a_2> configurationProvider;

  private final Provider<a_2> encrypterProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<b_2> sessionPreferencesRepositoryProvider;

  public StartSessionUseCase_Factory(Provider<d_2.a_2> configurationProvider,
      Provider<a_2> encrypterProvider, Provider<SessionRepository> sessionRepositoryProvider,
      Provider<b_2> sessionPreferencesRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.encrypterProvider = encrypterProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.sessionPreferencesRepositoryProvider = sessionPreferencesRepositoryProvider;
  }

  @Override
  public StartSessionUseCase get() {
    // The four providers are read in constructor order; swapping two of the same type here would
    // compile but wire the wrong dependency.
    return newInstance(configurationProvider.get(), encrypterProvider.get(), sessionRepositoryProvider.get(), sessionPreferencesRepositoryProvider.get());
  }

  public static StartSessionUseCase_Factory create(Provider<d_2.a_2> configurationProvider,
      Provider<a_2> encrypterProvider, Provider<SessionRepository> sessionRepositoryProvider,
      Provider<b_2> sessionPreferencesRepositoryProvider) {
    return new StartSessionUseCase_Factory(configurationProvider, encrypterProvider, sessionRepositoryProvider, sessionPreferencesRepositoryProvider);
  }

  /**
   * The parameter order must follow the StartSessionUseCase constructor: configuration, encrypter,
   * session repository, then session preferences repository.
   */
  public static StartSessionUseCase newInstance(d_2.a_2 configuration, a_2 encrypter,
      SessionRepository sessionRepository, b_2 sessionPreferencesRepository) {
    return new StartSessionUseCase(configuration, encrypter, sessionRepository, sessionPreferencesRepository);
  }
}
