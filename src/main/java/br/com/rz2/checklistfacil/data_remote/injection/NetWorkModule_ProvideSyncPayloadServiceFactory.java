/*
 * Supplies a SyncPayloadService to Dagger: get() takes a Retrofit from the injected provider,
 * passes it to NetWorkModule.provideSyncPayloadService, then refuses a null result.
 */
package br.com.rz2.checklistfacil.data_remote.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncPayloadService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetWorkModule_ProvideSyncPayloadServiceFactory implements Factory<SyncPayloadService> {
  private final NetWorkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetWorkModule_ProvideSyncPayloadServiceFactory(NetWorkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SyncPayloadService get() {
    // No result is cached in this factory, so each call yields whatever the module method returns
    // for the Retrofit fetched just now.
    return provideSyncPayloadService(module, retrofitProvider.get());
  }

  public static NetWorkModule_ProvideSyncPayloadServiceFactory create(NetWorkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetWorkModule_ProvideSyncPayloadServiceFactory(module, retrofitProvider);
  }

  public static SyncPayloadService provideSyncPayloadService(NetWorkModule instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here rather than a null injection.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncPayloadService(retrofit));
  }
}
