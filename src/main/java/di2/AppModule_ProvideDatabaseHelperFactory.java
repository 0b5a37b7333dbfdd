/*
 * Produces a DatabaseHelper by handing the current Context from contextProvider to
 * AppModule.provideDatabaseHelper. The factory holds no state beyond its module and provider.
 * Whether the same helper comes back twice therefore depends only on the module and the context
 * provider.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;

import javax.inject.Provider;

/**
 * Gives the database helper of the signed-in user. Calls the module again on each get().
 */
public final class AppModule_ProvideDatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDatabaseHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseHelper get() {
    return provideDatabaseHelper(module, contextProvider.get());
  }

  public static AppModule_ProvideDatabaseHelperFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDatabaseHelperFactory(module, contextProvider);
  }

  /**
   * Rejects a null helper with a NullPointerException from Dagger's Preconditions.
   */
  public static DatabaseHelper provideDatabaseHelper(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseHelper(context));
  }
}
