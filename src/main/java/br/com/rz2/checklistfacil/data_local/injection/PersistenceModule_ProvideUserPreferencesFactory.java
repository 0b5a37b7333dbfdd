package br.com.rz2.checklistfacil.data_local.injection;

import Dh.c_2;
import Dh.d_2;

import android.content.Context;

import app.settings.InAppUpdatePreferences;

import fj.a_2;

/**
 * Despite the method name, this returns InAppUpdatePreferences built from a provided Context.
 */
public final class PersistenceModule_ProvideUserPreferencesFactory implements d_2 {
  private final PersistenceModule module;

  private final a_2<Context> contextProvider;

  public PersistenceModule_ProvideUserPreferencesFactory(PersistenceModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InAppUpdatePreferences get() {
    // The context provider is read on every call, so the module method runs each time.
    return provideUserPreferences(module, contextProvider.get());
  }

  public static PersistenceModule_ProvideUserPreferencesFactory create(PersistenceModule module,
      a_2<Context> contextProvider) {
    return new PersistenceModule_ProvideUserPreferencesFactory(module, contextProvider);
  }

  public static InAppUpdatePreferences provideUserPreferences(PersistenceModule module,
      Context context) {
    // The module's result passes through c_2.d before the cast to InAppUpdatePreferences.
    return (InAppUpdatePreferences) c_2.d(module.provideUserPreferences(context));
  }
}
