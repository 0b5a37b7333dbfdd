/*
 * Builds StartSessionUseCase objects from four providers: a UseCase.Configuration, an
 * EncrypterImpl, a SessionRepository and a UserSessionPreferences. Unlike the other use-case
 * factories here, the configuration type is UseCase.Configuration rather than
 * NoRequestUseCase.Configuration. create wraps the providers, get resolves all four on each call,
 * and newInstance passes them to the constructor in that fixed order.
 */
package br.com.rz2.checklistfacil.update.impl.domain.usecase;

import app.settings.UserSessionPreferences;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.repository.temp_injection.EncrypterImpl;

import app.usecase.UseCase;

import br.com.rz2.checklistfacil.update.impl.domain.repository.SessionRepository;

import javax.inject.Provider;

public final class StartSessionUseCase_Factory implements Factory<StartSessionUseCase> {
  private final Provider<UseCase.Configuration> configurationProvider;

  private final Provider<EncrypterImpl> encrypterProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Supplies the constructor parameter named sessionPreferencesRepository. The provided type is
   * UserSessionPreferences.
   */
  private final Provider<UserSessionPreferences> sessionPreferencesRepositoryProvider;

  public StartSessionUseCase_Factory(Provider<UseCase.Configuration> configurationProvider,
      Provider<EncrypterImpl> encrypterProvider, Provider<SessionRepository> sessionRepositoryProvider,
      Provider<UserSessionPreferences> sessionPreferencesRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.encrypterProvider = encrypterProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.sessionPreferencesRepositoryProvider = sessionPreferencesRepositoryProvider;
  }

  @Override
  public StartSessionUseCase get() {
    // Providers are resolved left to right in constructor order. If one throws, for example the
    // third, the later providers are never asked and no use case is created.
    return newInstance(configurationProvider.get(), encrypterProvider.get(), sessionRepositoryProvider.get(), sessionPreferencesRepositoryProvider.get());
  }

  public static StartSessionUseCase_Factory create(Provider<UseCase.Configuration> configurationProvider,
      Provider<EncrypterImpl> encrypterProvider, Provider<SessionRepository> sessionRepositoryProvider,
      Provider<UserSessionPreferences> sessionPreferencesRepositoryProvider) {
    return new StartSessionUseCase_Factory(configurationProvider, encrypterProvider, sessionRepositoryProvider, sessionPreferencesRepositoryProvider);
  }

  public static StartSessionUseCase newInstance(UseCase.Configuration configuration, EncrypterImpl encrypter,
      SessionRepository sessionRepository, UserSessionPreferences sessionPreferencesRepository) {
    return new StartSessionUseCase(configuration, encrypter, sessionRepository, sessionPreferencesRepository);
  }
}
