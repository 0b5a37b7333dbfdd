/*
 * Provides an ActiveSessionDao by handing a SessionRoomDatabase to the module. get fetches the
 * database from its provider and passes it, with the stored module, to the static
 * provideActiveSessionDao, which calls the module's method and checks the result. The factory
 * caches nothing, so each get asks the database provider and the module again.
 */
package br.com.rz2.checklistfacil.session.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.session.SessionRoomDatabase;
import br.com.rz2.checklistfacil.session.dao.ActiveSessionDao;

import javax.inject.Provider;

public final class TempPersistenceModule_ProvideActiveSessionDaoFactory implements Factory<ActiveSessionDao> {
  private final TempPersistenceModule module;

  private final Provider<SessionRoomDatabase> appDatabaseProvider;

  public TempPersistenceModule_ProvideActiveSessionDaoFactory(TempPersistenceModule module,
      Provider<SessionRoomDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ActiveSessionDao get() {
    return provideActiveSessionDao(module, appDatabaseProvider.get());
  }

  public static TempPersistenceModule_ProvideActiveSessionDaoFactory create(
      TempPersistenceModule module, Provider<SessionRoomDatabase> appDatabaseProvider) {
    return new TempPersistenceModule_ProvideActiveSessionDaoFactory(module, appDatabaseProvider);
  }

  public static ActiveSessionDao provideActiveSessionDao(TempPersistenceModule instance,
      SessionRoomDatabase appDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing dao fails at injection time instead of at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideActiveSessionDao(appDatabase));
  }
}
