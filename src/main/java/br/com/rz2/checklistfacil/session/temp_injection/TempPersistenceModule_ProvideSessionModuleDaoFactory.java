/*
 * Provides a SessionDao through the module's provideSessionModuleDao, fed with a
 * SessionRoomDatabase from the stored provider. get resolves the database first, then delegates to
 * the static method, which wraps the module call in a not-null check. Nothing is cached here, so
 * each get repeats both the database lookup and the module call.
 */
package br.com.rz2.checklistfacil.session.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.session.SessionRoomDatabase;
import br.com.rz2.checklistfacil.session.dao.SessionDao;

import javax.inject.Provider;

public final class TempPersistenceModule_ProvideSessionModuleDaoFactory implements Factory<SessionDao> {
  private final TempPersistenceModule module;

  private final Provider<SessionRoomDatabase> appDatabaseProvider;

  public TempPersistenceModule_ProvideSessionModuleDaoFactory(TempPersistenceModule module,
      Provider<SessionRoomDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SessionDao get() {
    return provideSessionModuleDao(module, appDatabaseProvider.get());
  }

  public static TempPersistenceModule_ProvideSessionModuleDaoFactory create(
      TempPersistenceModule module, Provider<SessionRoomDatabase> appDatabaseProvider) {
    return new TempPersistenceModule_ProvideSessionModuleDaoFactory(module, appDatabaseProvider);
  }

  public static SessionDao provideSessionModuleDao(TempPersistenceModule instance,
      SessionRoomDatabase appDatabase) {
    // A null from the module becomes a NullPointerException here rather than a null injected into
    // the data sources.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionModuleDao(appDatabase));
  }
}
