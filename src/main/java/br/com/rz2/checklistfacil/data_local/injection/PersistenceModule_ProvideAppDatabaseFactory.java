/*
 * Supplies AppDatabase to Dagger. On every get call it takes a Context from its provider, passes
 * it to PersistenceModule.provideAppDatabase, and rejects a null result. This class keeps no
 * instance of its own, so any reuse of the database depends on scoping outside this class.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;

import javax.inject.Provider;

public final class PersistenceModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final PersistenceModule module;

  /**
   * Queried on each get call, not at construction, so the Context is fetched only when a database
   * is requested.
   */
  private final Provider<Context> contextProvider;

  public PersistenceModule_ProvideAppDatabaseFactory(PersistenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module, contextProvider.get());
  }

  /**
   * Static factory equal to calling the constructor.
   */
  public static PersistenceModule_ProvideAppDatabaseFactory create(PersistenceModule module,
      Provider<Context> contextProvider) {
    return new PersistenceModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  /**
   * Static so a caller that already holds a Context can skip the factory. checkNotNull throws
   * NullPointerException when the module returns null.
   */
  public static AppDatabase provideAppDatabase(PersistenceModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAppDatabase(context));
  }
}
