/*
 * Creates a new UserPreferencesRepositoryImpl on each get, reading the Android Context from the
 * injected provider at that moment and passing it to the constructor. create and newInstance let
 * callers do the same construction without holding a factory object.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class UserPreferencesRepositoryImpl_Factory implements Factory<UserPreferencesRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public UserPreferencesRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferencesRepositoryImpl get() {
    // The Context is looked up on every call. It is not captured when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static UserPreferencesRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new UserPreferencesRepositoryImpl_Factory(contextProvider);
  }

  public static UserPreferencesRepositoryImpl newInstance(Context context) {
    return new UserPreferencesRepositoryImpl(context);
  }
}
