package br.com.rz2.checklistfacil.domain.nordevex;

import dagger.internal.Factory;

import android.content.Context;

import app.session.SessionSettings;

import javax.inject.Provider;

/**
 * Each get() builds a new NordeVexProviderImpl from the current session settings and context.
 */
public final class NordeVexProviderImpl_Factory implements Factory<NordeVexProviderImpl> {
  private final Provider<SessionSettings> sessionRepositoryProvider;

  private final Provider<Context> contextProvider;

  public NordeVexProviderImpl_Factory(
      final Provider<SessionSettings> sessionRepositoryProvider,
      final Provider<Context> contextProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NordeVexProviderImpl get() {
    // The session settings provider is resolved before the context provider, matching the
    // constructor's parameter order.
    return newInstance(sessionRepositoryProvider.get(), contextProvider.get());
  }

  public static NordeVexProviderImpl_Factory create(
      final Provider<SessionSettings> sessionRepositoryProvider, final Provider<Context> contextProvider) {
    return new NordeVexProviderImpl_Factory(sessionRepositoryProvider, contextProvider);
  }

  public static NordeVexProviderImpl newInstance(SessionSettings sessionRepository,
      Context context) {
    return new NordeVexProviderImpl(sessionRepository, context);
  }
}
