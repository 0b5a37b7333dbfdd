/*
 * Dagger factory that builds EncrypterImpl from a SessionSettings and an Android Context. The two
 * providers are stored when the factory is constructed. Each get call asks both providers for a
 * value and passes the results to newInstance.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import app.session.SessionSettings;

public final class EncrypterImpl_Factory implements Factory<EncrypterImpl> {
  private final Provider<SessionSettings> sessionRepositoryProvider;

  private final Provider<Context> contextProvider;

  public EncrypterImpl_Factory(Provider<SessionSettings> sessionRepositoryProvider,
      Provider<Context> contextProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EncrypterImpl get() {
    // Both providers are queried on every call, session first and then context, so each
    // EncrypterImpl gets whatever those bindings supply at that moment.
    return newInstance(sessionRepositoryProvider.get(), contextProvider.get());
  }

  public static EncrypterImpl_Factory create(Provider<SessionSettings> sessionRepositoryProvider,
      Provider<Context> contextProvider) {
    return new EncrypterImpl_Factory(sessionRepositoryProvider, contextProvider);
  }

  public static EncrypterImpl newInstance(SessionSettings sessionRepository, Context context) {
    return new EncrypterImpl(sessionRepository, context);
  }
}
