/*
 * Supplies an InAppUpdatePreferences for injection through the module's provideUserPreferences.
 * get() resolves a Context from its provider and hands it, with the stored PersistenceModule, to
 * the static method, which rejects a null result.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.content.Context;

import app.settings.InAppUpdatePreferences;

import javax.inject.Provider;

public final class PersistenceModule_ProvideUserPreferencesFactory implements Factory<InAppUpdatePreferences> {
  private final PersistenceModule module;

  /**
   * Context source, queried on each get() call.
   */
  private final Provider<Context> contextProvider;

  public PersistenceModule_ProvideUserPreferencesFactory(PersistenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here; repeated calls repeat the context lookup and the module call.
   */
  @Override
  public InAppUpdatePreferences get() {
    return provideUserPreferences(module, contextProvider.get());
  }

  public static PersistenceModule_ProvideUserPreferencesFactory create(PersistenceModule module,
      Provider<Context> contextProvider) {
    return new PersistenceModule_ProvideUserPreferencesFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException when the module returns null preferences.
   */
  public static InAppUpdatePreferences provideUserPreferences(PersistenceModule module,
      Context context) {
    // The module's result passes through Preconditions.d before the cast to InAppUpdatePreferences.
    return (InAppUpdatePreferences) Preconditions.checkNotNullFromProvides(module.provideUserPreferences(context));
  }
}
