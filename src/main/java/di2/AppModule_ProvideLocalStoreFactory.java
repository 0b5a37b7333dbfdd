/*
 * Obtains a LocalStore from AppModule.provideLocalStore, giving it the Context that
 * contextProvider returns at get() time. No store is cached, so each get() makes a fresh module
 * call.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import app.mapper.LocalStore;

import javax.inject.Provider;

/**
 * Creates the store that maps more-menu models to their UI models.
 */
public final class AppModule_ProvideLocalStoreFactory implements Factory<LocalStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideLocalStoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The context is fetched on every call. If the provider returns a different Context later, the
   * next store built here receives it.
   */
  @Override
  public LocalStore get() {
    return provideLocalStore(module, contextProvider.get());
  }

  public static AppModule_ProvideLocalStoreFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideLocalStoreFactory(module, contextProvider);
  }

  public static LocalStore provideLocalStore(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalStore(context));
  }
}
