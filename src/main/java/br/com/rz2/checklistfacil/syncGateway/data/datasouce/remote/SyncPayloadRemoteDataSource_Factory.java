/*
 * Builds SyncPayloadRemoteDataSource objects for Dagger by constructor injection. On each get call
 * it pulls one SyncPayloadAPI from the held provider and hands it to the constructor through
 * newInstance.
 */
package br.com.rz2.checklistfacil.syncGateway.data.datasouce.remote;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.syncGateway.data.datasouce.remote.api.SyncPayloadAPI;

import javax.inject.Provider;

public final class SyncPayloadRemoteDataSource_Factory implements Factory<SyncPayloadRemoteDataSource> {
  private final Provider<SyncPayloadAPI> apiProvider;

  public SyncPayloadRemoteDataSource_Factory(Provider<SyncPayloadAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SyncPayloadRemoteDataSource get() {
    // Each call asks the provider again and constructs a new data source, so nothing is cached
    // here.
    return newInstance(apiProvider.get());
  }

  public static SyncPayloadRemoteDataSource_Factory create(Provider<SyncPayloadAPI> apiProvider) {
    return new SyncPayloadRemoteDataSource_Factory(apiProvider);
  }

  public static SyncPayloadRemoteDataSource newInstance(SyncPayloadAPI api) {
    return new SyncPayloadRemoteDataSource(api);
  }
}
