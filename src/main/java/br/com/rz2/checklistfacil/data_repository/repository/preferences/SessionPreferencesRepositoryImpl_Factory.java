package br.com.rz2.checklistfacil.data_repository.repository.preferences;

import Dh.d_2;

import android.content.Context;

import fj.a_2;

/**
 * Builds a SessionPreferencesRepositoryImpl from a provided Context; each get() yields a fresh
 * instance, so any sharing must come from the caller.
 */
public final class SessionPreferencesRepositoryImpl_Factory implements d_2 {
  private final a_2<Context> contextProvider;

  public SessionPreferencesRepositoryImpl_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionPreferencesRepositoryImpl get() {
    // The Context is resolved lazily on each call, so the provider decides which Context is
    // passed.
    return newInstance(contextProvider.get());
  }

  public static SessionPreferencesRepositoryImpl_Factory create(a_2<Context> contextProvider) {
    return new SessionPreferencesRepositoryImpl_Factory(contextProvider);
  }

  public static SessionPreferencesRepositoryImpl newInstance(Context context) {
    return new SessionPreferencesRepositoryImpl(context);
  }
}
