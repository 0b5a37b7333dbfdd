package br.com.rz2.checklistfacil.repository.temp_injection;

import Dh.d_2;

import android.content.Context;

import fj.a_2;

import app.session.SessionSettings;

/**
 * Builds EncrypterImpl from session settings and a Context, each drawn from its own provider.
 */
public final class EncrypterImpl_Factory implements d_2 {
  private final a_2<SessionSettings> sessionRepositoryProvider;

  private final a_2<Context> contextProvider;

  public EncrypterImpl_Factory(a_2<SessionSettings> sessionRepositoryProvider,
      a_2<Context> contextProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EncrypterImpl get() {
    // Both providers are read on every call, so each instance gets whatever the providers return
    // at that time.
    return newInstance(sessionRepositoryProvider.get(), contextProvider.get());
  }

  public static EncrypterImpl_Factory create(a_2<SessionSettings> sessionRepositoryProvider,
      a_2<Context> contextProvider) {
    return new EncrypterImpl_Factory(sessionRepositoryProvider, contextProvider);
  }

  /**
   * The argument order must match the EncrypterImpl constructor: session settings first, then
   * Context.
   */
  public static EncrypterImpl newInstance(SessionSettings sessionRepository, Context context) {
    return new EncrypterImpl(sessionRepository, context);
  }
}
