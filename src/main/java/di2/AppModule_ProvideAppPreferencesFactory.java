/*
 * Supplies PreferencesStore to Dagger by calling the AppModule's provideAppPreferences with a
 * Context taken from contextProvider. create builds the factory, get pulls a Context and calls the
 * static method, and that static method holds the one call into the module.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import app.preferences.PreferencesStore;

import javax.inject.Provider;

/**
 * Creates the app preferences store that maps company data for the upgrade plan.
 */
public final class AppModule_ProvideAppPreferencesFactory implements Factory<PreferencesStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesStore get() {
    // The Context is requested from the provider on every get, and the module is asked every time,
    // so whether one store is shared depends on the module and on scoping, not on this class.
    return provideAppPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideAppPreferencesFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideAppPreferencesFactory(module, contextProvider);
  }

  public static PreferencesStore provideAppPreferences(AppModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so injected fields never
    // receive a null store.
    return Preconditions.checkNotNullFromProvides(instance.provideAppPreferences(context));
  }
}
