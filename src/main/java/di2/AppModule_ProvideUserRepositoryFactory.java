/*
 * Returns an app.moremenu.UseCase built by AppModule.provideUserRepository from the
 * SessionSettings that sessionRepositoryProvider gives at get() time. Dagger's non-null check is
 * applied to the result.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.moremenu.UseCase;
import app.session.SessionSettings;

import javax.inject.Provider;

/**
 * Creates the WhatsApp URL use case on the session settings.
 */
public final class AppModule_ProvideUserRepositoryFactory implements Factory<UseCase> {
  private final AppModule module;

  private final Provider<SessionSettings> sessionRepositoryProvider;

  public AppModule_ProvideUserRepositoryFactory(AppModule module, Provider<SessionSettings> sessionRepositoryProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Makes one provider lookup and one module call per invocation. The returned UseCase is not
   * stored, so two calls may yield two instances.
   */
  @Override
  public UseCase get() {
    return provideUserRepository(module, sessionRepositoryProvider.get());
  }

  public static AppModule_ProvideUserRepositoryFactory create(AppModule module, Provider<SessionSettings> sessionRepositoryProvider) {
    return new AppModule_ProvideUserRepositoryFactory(module, sessionRepositoryProvider);
  }

  public static UseCase provideUserRepository(AppModule instance, SessionSettings sessionRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(sessionRepository));
  }
}
