/*
 * Wraps a LogEventSyncDao in a LogEventSyncDataSource by calling
 * LogSyncModule.provideLogEventSyncDataSource with the DAO that logEventSyncDaoProvider returns at
 * get() time, then checks the result for null. By type it sits between the DAO factory and the
 * repository factory.
 */
package di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import datasource.LogEventSyncDataSource;
import logsync.LogEventSyncDao;

import javax.inject.Provider;

/**
 * Wraps the log event DAO in its data source through the module. Calls the module again on each
 * get().
 */
public final class LogSyncModule_ProvideLogEventSyncDataSourceFactory implements Factory<LogEventSyncDataSource> {
  private final LogSyncModule module;

  private final Provider<LogEventSyncDao> logEventSyncDaoProvider;

  public LogSyncModule_ProvideLogEventSyncDataSourceFactory(LogSyncModule module, Provider<LogEventSyncDao> logEventSyncDaoProvider) {
    this.module = module;
    this.logEventSyncDaoProvider = logEventSyncDaoProvider;
  }

  /**
   * Asks for the DAO again on every call. If that provider builds a new DAO each time, each new
   * data source sits on a new DAO.
   */
  @Override
  public LogEventSyncDataSource get() {
    return provideLogEventSyncDataSource(module, logEventSyncDaoProvider.get());
  }

  public static LogSyncModule_ProvideLogEventSyncDataSourceFactory create(LogSyncModule module, Provider<LogEventSyncDao> logEventSyncDaoProvider) {
    return new LogSyncModule_ProvideLogEventSyncDataSourceFactory(module, logEventSyncDaoProvider);
  }

  public static LogEventSyncDataSource provideLogEventSyncDataSource(LogSyncModule instance, LogEventSyncDao logEventSyncDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogEventSyncDataSource(logEventSyncDao));
  }
}
