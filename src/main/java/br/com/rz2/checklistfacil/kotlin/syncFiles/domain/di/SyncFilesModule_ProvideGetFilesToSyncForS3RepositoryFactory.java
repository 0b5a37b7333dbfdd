/*
 * Supplies GetFilesToSyncForS3Repository: get() pulls a SyncFileLocalDataSource from the held
 * provider at call time and hands it to the module's provide method through the static helper,
 * which rejects a null result with Dagger's null check. The static create and provide methods let
 * callers build the factory, or the repository itself, without going through get().
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.local.SyncFileLocalDataSource;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the repository of the files waiting for S3, over the local data source.
 */
public final class SyncFilesModule_ProvideGetFilesToSyncForS3RepositoryFactory implements Factory<GetFilesToSyncForS3Repository> {
  /**
   * Resolved lazily; nothing is fetched from this provider until get() runs, and it is asked again
   * on each call.
   */
  private final Provider<SyncFileLocalDataSource> dataSourceProvider;

  public SyncFilesModule_ProvideGetFilesToSyncForS3RepositoryFactory(Provider<SyncFileLocalDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetFilesToSyncForS3Repository get() {
    return provideGetFilesToSyncForS3Repository(dataSourceProvider.get());
  }

  public static SyncFilesModule_ProvideGetFilesToSyncForS3RepositoryFactory create(Provider<SyncFileLocalDataSource> dataSourceProvider) {
    return new SyncFilesModule_ProvideGetFilesToSyncForS3RepositoryFactory(dataSourceProvider);
  }

  public static GetFilesToSyncForS3Repository provideGetFilesToSyncForS3Repository(SyncFileLocalDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(SyncFilesModule.INSTANCE.provideGetFilesToSyncForS3Repository(dataSource));
  }
}
