/*
 * Exposes the ApiEndpoints returned by PreferencesModule.provideMainPreferences() as a Dagger
 * factory tied to one module instance supplied at construction.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.endpoints.ApiEndpoints;

public final class PreferencesModule_ProvideMainPreferencesFactory implements Factory<ApiEndpoints> {
  /**
   * Fixed module object whose provideMainPreferences() runs on every get(). It is never replaced
   * after construction.
   */
  private final PreferencesModule module;

  public PreferencesModule_ProvideMainPreferencesFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public ApiEndpoints get() {
    return provideMainPreferences(module);
  }

  public static PreferencesModule_ProvideMainPreferencesFactory create(PreferencesModule module) {
    return new PreferencesModule_ProvideMainPreferencesFactory(module);
  }

  public static ApiEndpoints provideMainPreferences(PreferencesModule instance) {
    // A null result from the module raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMainPreferences());
  }
}
