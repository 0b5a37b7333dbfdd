/*
 * Supplies the SyncPayloadAPI for Dagger by passing a RetrofitFactory from the held provider to
 * the module's provideSyncGatewayApi method.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.syncGateway.data.datasouce.remote.api.SyncPayloadAPI;

import javax.inject.Provider;

import network.RetrofitFactory;

public final class SyncGatewayModule_ProvideSyncGatewayApiFactory implements Factory<SyncPayloadAPI> {
  private final SyncGatewayModule module;

  /**
   * Supplies the RetrofitFactory the module uses to build the API; it is resolved only inside get,
   * not at construction.
   */
  private final Provider<RetrofitFactory> defaultRetrofitFactoryProvider;

  public SyncGatewayModule_ProvideSyncGatewayApiFactory(SyncGatewayModule module,
      Provider<RetrofitFactory> defaultRetrofitFactoryProvider) {
    this.module = module;
    this.defaultRetrofitFactoryProvider = defaultRetrofitFactoryProvider;
  }

  @Override
  public SyncPayloadAPI get() {
    return provideSyncGatewayApi(module, defaultRetrofitFactoryProvider.get());
  }

  public static SyncGatewayModule_ProvideSyncGatewayApiFactory create(SyncGatewayModule module,
      Provider<RetrofitFactory> defaultRetrofitFactoryProvider) {
    return new SyncGatewayModule_ProvideSyncGatewayApiFactory(module, defaultRetrofitFactoryProvider);
  }

  public static SyncPayloadAPI provideSyncGatewayApi(SyncGatewayModule instance,
      RetrofitFactory defaultRetrofitFactory) {
    // Rejects a null API from the module with a NullPointerException through
    // checkNotNullFromProvides, so a misconfigured module fails when the API is injected rather
    // than when it is first used.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncGatewayApi(defaultRetrofitFactory));
  }
}
