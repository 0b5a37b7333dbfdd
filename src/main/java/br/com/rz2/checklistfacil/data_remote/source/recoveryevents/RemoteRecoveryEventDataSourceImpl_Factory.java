/*
 * Supplies RemoteRecoveryEventDataSourceImpl objects to the Dagger object graph. The constructor
 * keeps one provider for the realtime Firebase service and one for the storage Firebase service.
 * get() resolves both and hands them to newInstance, which calls the data source constructor. The
 * static create method only wraps the providers, so nothing is resolved until get() runs.
 */
package br.com.rz2.checklistfacil.data_remote.source.recoveryevents;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_remote.networking.firebase.RealTimeFirebaseService;
import br.com.rz2.checklistfacil.data_remote.networking.firebase.StorageFirebaseService;

import javax.inject.Provider;

public final class RemoteRecoveryEventDataSourceImpl_Factory implements Factory<RemoteRecoveryEventDataSourceImpl> {
  private final Provider<RealTimeFirebaseService> realTimeFirebaseServiceProvider;

  private final Provider<StorageFirebaseService> storageFirebaseServiceProvider;

  public RemoteRecoveryEventDataSourceImpl_Factory(
      Provider<RealTimeFirebaseService> realTimeFirebaseServiceProvider,
      Provider<StorageFirebaseService> storageFirebaseServiceProvider) {
    this.realTimeFirebaseServiceProvider = realTimeFirebaseServiceProvider;
    this.storageFirebaseServiceProvider = storageFirebaseServiceProvider;
  }

  @Override
  public RemoteRecoveryEventDataSourceImpl get() {
    // Both providers are asked again on every call, and a new data source is built each time.
    // Whether the two services are shared between calls is decided by those providers, not here.
    return newInstance(realTimeFirebaseServiceProvider.get(), storageFirebaseServiceProvider.get());
  }

  public static RemoteRecoveryEventDataSourceImpl_Factory create(
      Provider<RealTimeFirebaseService> realTimeFirebaseServiceProvider,
      Provider<StorageFirebaseService> storageFirebaseServiceProvider) {
    return new RemoteRecoveryEventDataSourceImpl_Factory(realTimeFirebaseServiceProvider, storageFirebaseServiceProvider);
  }

  public static RemoteRecoveryEventDataSourceImpl newInstance(
      RealTimeFirebaseService realTimeFirebaseService,
      StorageFirebaseService storageFirebaseService) {
    return new RemoteRecoveryEventDataSourceImpl(realTimeFirebaseService, storageFirebaseService);
  }
}
