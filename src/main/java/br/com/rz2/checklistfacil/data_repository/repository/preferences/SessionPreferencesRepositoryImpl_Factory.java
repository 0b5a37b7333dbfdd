/*
 * Supplies SessionPreferencesRepositoryImpl instances from a stored Context provider. create wraps
 * the provider once and get resolves it on demand, while newInstance builds directly from a
 * Context the caller already holds.
 */
package br.com.rz2.checklistfacil.data_repository.repository.preferences;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class SessionPreferencesRepositoryImpl_Factory implements Factory {
  private final Provider<Context> contextProvider;

  public SessionPreferencesRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionPreferencesRepositoryImpl get() {
    // The Context is fetched at call time rather than in the constructor, so each get sees the
    // provider's current value.
    return newInstance(contextProvider.get());
  }

  public static SessionPreferencesRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new SessionPreferencesRepositoryImpl_Factory(contextProvider);
  }

  public static SessionPreferencesRepositoryImpl newInstance(Context context) {
    return new SessionPreferencesRepositoryImpl(context);
  }
}
