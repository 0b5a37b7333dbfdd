package br.com.rz2.checklistfacil.data_local.injection;

import Dh.c_2;
import Dh.d_2;

import app.settings.UserSessionPreferences;

import android.content.Context;

import fj.a_2;

/**
 * Builds UserSessionPreferences through SingletonModule, unlike the other factories, which use
 * PersistenceModule.
 */
public final class SingletonModule_ProvideSessionPreferencesFactory implements d_2 {
  private final SingletonModule module;

  private final a_2<Context> contextProvider;

  public SingletonModule_ProvideSessionPreferencesFactory(SingletonModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserSessionPreferences get() {
    // The context is fetched on every call, and the module builds the result each time.
    return provideSessionPreferences(module, contextProvider.get());
  }

  public static SingletonModule_ProvideSessionPreferencesFactory create(SingletonModule module,
      a_2<Context> contextProvider) {
    return new SingletonModule_ProvideSessionPreferencesFactory(module, contextProvider);
  }

  public static UserSessionPreferences provideSessionPreferences(SingletonModule module,
      Context context) {
    // The module's result passes through c_2.d before the cast to UserSessionPreferences.
    return (UserSessionPreferences) c_2.d(module.provideSessionPreferences(context));
  }
}
