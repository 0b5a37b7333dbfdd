/*
 * Creates the DatabaseHelper by calling TempPersistenceModule.provideDatabaseHelper with a Context
 * that is resolved from a provider on each get(). The DAO factories in this package each take a
 * DatabaseHelper from a provider, and this factory builds helpers from a Context.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;

import javax.inject.Provider;

public final class TempPersistenceModule_ProvideDatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final TempPersistenceModule module;

  /**
   * Fetched on every get() and passed unchanged to the module.
   */
  private final Provider<Context> contextProvider;

  public TempPersistenceModule_ProvideDatabaseHelperFactory(TempPersistenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseHelper get() {
    return provideDatabaseHelper(module, contextProvider.get());
  }

  public static TempPersistenceModule_ProvideDatabaseHelperFactory create(
      TempPersistenceModule module, Provider<Context> contextProvider) {
    return new TempPersistenceModule_ProvideDatabaseHelperFactory(module, contextProvider);
  }

  /**
   * Static route for callers holding a module and Context. A null helper throws
   * NullPointerException.
   */
  public static DatabaseHelper provideDatabaseHelper(TempPersistenceModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseHelper(context));
  }
}
