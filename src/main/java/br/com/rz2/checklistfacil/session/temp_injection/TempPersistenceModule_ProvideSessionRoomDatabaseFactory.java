/*
 * Provides the SessionRoomDatabase by passing a Context from its provider to the module's
 * provideSessionRoomDatabase. get resolves the Context, then the static method calls the module
 * and rejects a null result. The factory stores no database, so whether repeated get calls share
 * one instance depends on the module or on scoping applied around this factory.
 */
package br.com.rz2.checklistfacil.session.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import br.com.rz2.checklistfacil.session.SessionRoomDatabase;

import javax.inject.Provider;

public final class TempPersistenceModule_ProvideSessionRoomDatabaseFactory implements Factory<SessionRoomDatabase> {
  private final TempPersistenceModule module;

  private final Provider<Context> contextProvider;

  public TempPersistenceModule_ProvideSessionRoomDatabaseFactory(TempPersistenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionRoomDatabase get() {
    return provideSessionRoomDatabase(module, contextProvider.get());
  }

  public static TempPersistenceModule_ProvideSessionRoomDatabaseFactory create(
      TempPersistenceModule module, Provider<Context> contextProvider) {
    return new TempPersistenceModule_ProvideSessionRoomDatabaseFactory(module, contextProvider);
  }

  public static SessionRoomDatabase provideSessionRoomDatabase(TempPersistenceModule instance,
      Context context) {
    // Throws a NullPointerException when the module returns null, so the dao factories never
    // receive a null database.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionRoomDatabase(context));
  }
}
