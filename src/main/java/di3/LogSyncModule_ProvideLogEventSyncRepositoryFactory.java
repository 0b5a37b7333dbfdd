/*
 * Produces a DeviceInformationRepository from a LogEventSyncDataSource through
 * LogSyncModule.provideLogEventSyncRepository. get() first pulls the data source from its
 * provider, then makes the module call and applies the non-null check.
 */
package di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import datasource.LogEventSyncDataSource;
import repository.DeviceInformationRepository;

import javax.inject.Provider;

/**
 * Builds the device information repository over the log event data source through the module.
 * Calls the module again on each get().
 */
public final class LogSyncModule_ProvideLogEventSyncRepositoryFactory implements Factory<DeviceInformationRepository> {
  private final LogSyncModule module;

  /**
   * Only the provider is stored. The data source is looked up anew for each repository this
   * factory builds.
   */
  private final Provider<LogEventSyncDataSource> logEventSyncDataSourceProvider;

  public LogSyncModule_ProvideLogEventSyncRepositoryFactory(LogSyncModule module, Provider<LogEventSyncDataSource> logEventSyncDataSourceProvider) {
    this.module = module;
    this.logEventSyncDataSourceProvider = logEventSyncDataSourceProvider;
  }

  @Override
  public DeviceInformationRepository get() {
    return provideLogEventSyncRepository(module, logEventSyncDataSourceProvider.get());
  }

  public static LogSyncModule_ProvideLogEventSyncRepositoryFactory create(LogSyncModule module, Provider<LogEventSyncDataSource> logEventSyncDataSourceProvider) {
    return new LogSyncModule_ProvideLogEventSyncRepositoryFactory(module, logEventSyncDataSourceProvider);
  }

  /**
   * Returns the module's repository unchanged unless it is null, in which case a
   * NullPointerException is thrown.
   */
  public static DeviceInformationRepository provideLogEventSyncRepository(LogSyncModule instance, LogEventSyncDataSource logEventSyncDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogEventSyncRepository(logEventSyncDataSource));
  }
}
