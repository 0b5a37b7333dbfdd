/*
 * Supplies a SyncPayloadRemoteDataSource through the module's providesSyncPayloadRemoteDataSource
 * method, passing it a SyncPayloadAPI from the held provider. SyncPayloadRemoteDataSource_Factory
 * calls the constructor itself, whereas this path lets the module decide how the data source is
 * built and adds a non-null check on the result.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.syncGateway.data.datasouce.remote.SyncPayloadRemoteDataSource;
import br.com.rz2.checklistfacil.syncGateway.data.datasouce.remote.api.SyncPayloadAPI;

import javax.inject.Provider;

public final class SyncGatewayModule_ProvidesSyncPayloadRemoteDataSourceFactory implements Factory<SyncPayloadRemoteDataSource> {
  private final SyncGatewayModule module;

  private final Provider<SyncPayloadAPI> apiProvider;

  public SyncGatewayModule_ProvidesSyncPayloadRemoteDataSourceFactory(SyncGatewayModule module,
      Provider<SyncPayloadAPI> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SyncPayloadRemoteDataSource get() {
    // Resolves the API on each call before running the module method, and nothing is kept between
    // calls.
    return providesSyncPayloadRemoteDataSource(module, apiProvider.get());
  }

  public static SyncGatewayModule_ProvidesSyncPayloadRemoteDataSourceFactory create(
      SyncGatewayModule module, Provider<SyncPayloadAPI> apiProvider) {
    return new SyncGatewayModule_ProvidesSyncPayloadRemoteDataSourceFactory(module, apiProvider);
  }

  public static SyncPayloadRemoteDataSource providesSyncPayloadRemoteDataSource(
      SyncGatewayModule instance, SyncPayloadAPI api) {
    return Preconditions.checkNotNullFromProvides(instance.providesSyncPayloadRemoteDataSource(api));
  }
}
