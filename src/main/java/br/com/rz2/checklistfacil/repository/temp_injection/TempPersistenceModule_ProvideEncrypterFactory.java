/*
 * Supplies a TokenProvider through TempPersistenceModule.provideEncrypter, which receives a
 * Context and SessionSettings. The factory holds the module plus two providers. get() resolves the
 * Context first and then the settings, and provideEncrypter null-checks what the module returns
 * before handing it back.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.session.SessionSettings;

import auth.TokenProvider;

import javax.inject.Provider;

public final class TempPersistenceModule_ProvideEncrypterFactory implements Factory<TokenProvider> {
  private final TempPersistenceModule module;

  private final Provider<Context> contextProvider;

  /**
   * SessionSettings source, named session repository here. It is passed as the second argument to
   * the module method.
   */
  private final Provider<SessionSettings> sessionRepositoryProvider;

  public TempPersistenceModule_ProvideEncrypterFactory(TempPersistenceModule module,
      Provider<Context> contextProvider, Provider<SessionSettings> sessionRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public TokenProvider get() {
    // Both providers are queried on each call, Context before settings, so a failure in the first
    // stops the second from running.
    return provideEncrypter(module, contextProvider.get(), sessionRepositoryProvider.get());
  }

  public static TempPersistenceModule_ProvideEncrypterFactory create(
      TempPersistenceModule module, Provider<Context> contextProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    return new TempPersistenceModule_ProvideEncrypterFactory(module, contextProvider, sessionRepositoryProvider);
  }

  /**
   * Usable without a factory. The module's result is rejected with NullPointerException if it is
   * null.
   */
  public static TokenProvider provideEncrypter(TempPersistenceModule instance, Context context,
      SessionSettings sessionRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideEncrypter(context, sessionRepository));
  }
}
