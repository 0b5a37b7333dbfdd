/*
 * Supplies a SyncFileService to Dagger by handing the Retrofit from its provider to
 * NetWorkModule.provideSyncFileService; create and get serve graph wiring, while the static
 * provideSyncFileService lets callers skip the provider.
 */
package br.com.rz2.checklistfacil.data_remote.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncFileService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetWorkModule_ProvideSyncFileServiceFactory implements Factory<SyncFileService> {
  private final NetWorkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetWorkModule_ProvideSyncFileServiceFactory(NetWorkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SyncFileService get() {
    // Each call fetches a Retrofit afresh; this factory keeps no instance.
    return provideSyncFileService(module, retrofitProvider.get());
  }

  public static NetWorkModule_ProvideSyncFileServiceFactory create(NetWorkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetWorkModule_ProvideSyncFileServiceFactory(module, retrofitProvider);
  }

  public static SyncFileService provideSyncFileService(NetWorkModule instance, Retrofit retrofit) {
    // Throws NullPointerException when the module returns null, so a SyncFileService from this
    // path is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncFileService(retrofit));
  }
}
