/*
 * Obtains the LogEventSyncDao from an AppRoomDatabase via LogSyncModule.provideLogEventSyncDao.
 * get() fetches the database from appRoomDatabaseProvider and hands it over. The data source
 * factory asks for this DAO type, and the repository factory asks in turn for that factory's
 * output.
 */
package di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.repository.room.AppRoomDatabase;
import logsync.LogEventSyncDao;

import javax.inject.Provider;

/**
 * Takes the log event DAO from the Room database through the module. Calls the module again on
 * each get().
 */
public final class LogSyncModule_ProvideLogEventSyncDaoFactory implements Factory<LogEventSyncDao> {
  private final LogSyncModule module;

  /**
   * The database is requested on every get(). This factory keeps no handle to it.
   */
  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

  public LogSyncModule_ProvideLogEventSyncDaoFactory(LogSyncModule module, Provider<AppRoomDatabase> appRoomDatabaseProvider) {
    this.module = module;
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
  }

  @Override
  public LogEventSyncDao get() {
    return provideLogEventSyncDao(module, appRoomDatabaseProvider.get());
  }

  public static LogSyncModule_ProvideLogEventSyncDaoFactory create(LogSyncModule module, Provider<AppRoomDatabase> appRoomDatabaseProvider) {
    return new LogSyncModule_ProvideLogEventSyncDaoFactory(module, appRoomDatabaseProvider);
  }

  /**
   * A null DAO from the module becomes a NullPointerException here.
   */
  public static LogEventSyncDao provideLogEventSyncDao(LogSyncModule instance, AppRoomDatabase appRoomDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogEventSyncDao(appRoomDatabase));
  }
}
