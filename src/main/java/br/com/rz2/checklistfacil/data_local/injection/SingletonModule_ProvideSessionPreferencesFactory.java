/*
 * Supplies a UserSessionPreferences for injection from SingletonModule. get() resolves an Android
 * Context from its provider and passes it, with the stored module, to the static
 * provideSessionPreferences, which throws NullPointerException if the module returns null.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.settings.UserSessionPreferences;

import android.content.Context;

import javax.inject.Provider;

public final class SingletonModule_ProvideSessionPreferencesFactory implements Factory<UserSessionPreferences> {
  private final SingletonModule module;

  /**
   * Queried on each get(), so the context is resolved only when preferences are requested.
   */
  private final Provider<Context> contextProvider;

  public SingletonModule_ProvideSessionPreferencesFactory(SingletonModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserSessionPreferences get() {
    return provideSessionPreferences(module, contextProvider.get());
  }

  /**
   * Only pairs the module with the context provider; neither is used until get().
   */
  public static SingletonModule_ProvideSessionPreferencesFactory create(SingletonModule module,
      Provider<Context> contextProvider) {
    return new SingletonModule_ProvideSessionPreferencesFactory(module, contextProvider);
  }

  /**
   * Usable directly with a Context in hand; a null from the module still throws.
   */
  public static UserSessionPreferences provideSessionPreferences(SingletonModule module,
      Context context) {
    // The module's result passes through Preconditions.d before the cast to UserSessionPreferences.
    return (UserSessionPreferences) Preconditions.checkNotNullFromProvides(module.provideSessionPreferences(context));
  }
}
