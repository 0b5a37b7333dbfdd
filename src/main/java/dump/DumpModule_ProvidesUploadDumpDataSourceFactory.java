/*
 * Builds the data source over both dump APIs: get() resolves the dump API, then the backup API,
 * and passes them, in that order, to the held DumpModule, which must not return null.
 */
package dump;

import app.backup.remote.DatabaseBackupApi;
import app.backup.remote.DatabaseDumpApi;
import app.dump2.DumpModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dump.datasource.UploadDumpDataSource;
import javax.inject.Provider;

/**
 * Factory for the data source over the dump and backup APIs.
 */
public final class DumpModule_ProvidesUploadDumpDataSourceFactory implements Factory<UploadDumpDataSource> {
  private final DumpModule module;

  private final Provider<DatabaseDumpApi> dumpUploadApiProvider;

  private final Provider<DatabaseBackupApi> setDatabaseBackupApiProvider;

  public DumpModule_ProvidesUploadDumpDataSourceFactory(DumpModule module, Provider<DatabaseDumpApi> dumpUploadApiProvider, Provider<DatabaseBackupApi> setDatabaseBackupApiProvider) {
    this.module = module;
    this.dumpUploadApiProvider = dumpUploadApiProvider;
    this.setDatabaseBackupApiProvider = setDatabaseBackupApiProvider;
  }

  @Override
  public UploadDumpDataSource get() {
    // Both providers are asked again on every call; nothing is cached here.
    return providesUploadDumpDataSource(module, dumpUploadApiProvider.get(), setDatabaseBackupApiProvider.get());
  }

  public static DumpModule_ProvidesUploadDumpDataSourceFactory create(DumpModule module, Provider<DatabaseDumpApi> dumpUploadApiProvider, Provider<DatabaseBackupApi> setDatabaseBackupApiProvider) {
    return new DumpModule_ProvidesUploadDumpDataSourceFactory(module, dumpUploadApiProvider, setDatabaseBackupApiProvider);
  }

  /**
   * Within these factories this sits mid-chain: Retrofit feeds both APIs, they feed this data
   * source, and it feeds the upload repository, which the dump use case takes.
   */
  public static UploadDumpDataSource providesUploadDumpDataSource(DumpModule instance, DatabaseDumpApi dumpUploadApi, DatabaseBackupApi setDatabaseBackupApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesUploadDumpDataSource(dumpUploadApi, setDatabaseBackupApi));
  }
}
