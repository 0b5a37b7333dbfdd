/*
 * Produces a SessionDataSource by reading a SessionSettings from sessionRepositoryProvider and
 * passing it to AppModule.provideSessionDataSource. Nothing is cached, so each get() reaches the
 * module again.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.session.SessionDataSource;
import app.session.SessionSettings;

import javax.inject.Provider;

/**
 * Creates the local company data source on the session settings.
 */
public final class AppModule_ProvideSessionDataSourceFactory implements Factory<SessionDataSource> {
  private final AppModule module;

  /**
   * Same SessionSettings type that the ChecklistGateway, MoreMenuUseCase and UseCase factories
   * request. All of them draw on whatever binding supplies it.
   */
  private final Provider<SessionSettings> sessionRepositoryProvider;

  public AppModule_ProvideSessionDataSourceFactory(AppModule module, Provider<SessionSettings> sessionRepositoryProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SessionDataSource get() {
    return provideSessionDataSource(module, sessionRepositoryProvider.get());
  }

  public static AppModule_ProvideSessionDataSourceFactory create(AppModule module, Provider<SessionSettings> sessionRepositoryProvider) {
    return new AppModule_ProvideSessionDataSourceFactory(module, sessionRepositoryProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here.
   */
  public static SessionDataSource provideSessionDataSource(AppModule instance, SessionSettings sessionRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionDataSource(sessionRepository));
  }
}
