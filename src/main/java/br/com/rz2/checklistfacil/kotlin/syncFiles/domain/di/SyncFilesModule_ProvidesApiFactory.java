/*
 * Supplies SyncFilesS3Api: get() takes the Retrofit instance from its provider and hands it to the
 * module's provide method, and a null return fails Dagger's check. Base URL and converters
 * therefore come from whichever Retrofit the provider returns.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.remote.api.SyncFilesS3Api;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for the SyncFilesS3Api that Retrofit creates.
 */
public final class SyncFilesModule_ProvidesApiFactory implements Factory<SyncFilesS3Api> {
  private final Provider<Retrofit> retrofitProvider;

  public SyncFilesModule_ProvidesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SyncFilesS3Api get() {
    return providesApi(retrofitProvider.get());
  }

  public static SyncFilesModule_ProvidesApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new SyncFilesModule_ProvidesApiFactory(retrofitProvider);
  }

  public static SyncFilesS3Api providesApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(SyncFilesModule.INSTANCE.providesApi(retrofit));
  }
}
