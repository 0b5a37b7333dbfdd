/*
 * Supplies SyncFileRemoteDataSource: get() resolves a SyncFilesS3Api from its provider at call
 * time and passes it to the module's provide method, whose result must be non-null or Dagger's
 * check throws. SyncFilesS3Api is the type that SyncFilesModule_ProvidesApiFactory supplies from
 * Retrofit.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.remote.SyncFileRemoteDataSource;
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.remote.api.SyncFilesS3Api;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the remote data source of the S3 file sync, built over the API.
 */
public final class SyncFilesModule_ProvideSyncFileRemoteDataSourceFactory implements Factory<SyncFileRemoteDataSource> {
  private final Provider<SyncFilesS3Api> apiProvider;

  public SyncFilesModule_ProvideSyncFileRemoteDataSourceFactory(Provider<SyncFilesS3Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SyncFileRemoteDataSource get() {
    // The API is fetched on each call, not captured in the constructor.
    return provideSyncFileRemoteDataSource(apiProvider.get());
  }

  public static SyncFilesModule_ProvideSyncFileRemoteDataSourceFactory create(Provider<SyncFilesS3Api> apiProvider) {
    return new SyncFilesModule_ProvideSyncFileRemoteDataSourceFactory(apiProvider);
  }

  public static SyncFileRemoteDataSource provideSyncFileRemoteDataSource(SyncFilesS3Api api) {
    return Preconditions.checkNotNullFromProvides(SyncFilesModule.INSTANCE.provideSyncFileRemoteDataSource(api));
  }
}
