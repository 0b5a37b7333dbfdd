/*
 * Supplies a RemoteRecoveryEventDataSource that TempPersistenceModule builds from a
 * RealTimeFirebaseService and a StorageFirebaseService. Its two Provider fields are resolved only
 * inside get(), each once per call, and the results go with the module to the static
 * provideRemoteRecoveryEventDataSource. No result is cached here, so every get() yields whatever
 * the module method returns for that call, checked for null.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_remote.networking.firebase.RealTimeFirebaseService;
import br.com.rz2.checklistfacil.data_remote.networking.firebase.StorageFirebaseService;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.recoveryevents.RemoteRecoveryEventDataSource;

import javax.inject.Provider;

public final class TempPersistenceModule_ProvideRemoteRecoveryEventDataSourceFactory implements Factory<RemoteRecoveryEventDataSource> {
  private final TempPersistenceModule module;

  private final Provider<RealTimeFirebaseService> realTimeFirebaseServiceProvider;

  private final Provider<StorageFirebaseService> storageFirebaseServiceProvider;

  public TempPersistenceModule_ProvideRemoteRecoveryEventDataSourceFactory(
      TempPersistenceModule module,
      Provider<RealTimeFirebaseService> realTimeFirebaseServiceProvider,
      Provider<StorageFirebaseService> storageFirebaseServiceProvider) {
    this.module = module;
    this.realTimeFirebaseServiceProvider = realTimeFirebaseServiceProvider;
    this.storageFirebaseServiceProvider = storageFirebaseServiceProvider;
  }

  @Override
  public RemoteRecoveryEventDataSource get() {
    // The real-time service is requested before the storage service because arguments evaluate
    // left to right; a failure in the first skips the second.
    return provideRemoteRecoveryEventDataSource(module, realTimeFirebaseServiceProvider.get(), storageFirebaseServiceProvider.get());
  }

  public static TempPersistenceModule_ProvideRemoteRecoveryEventDataSourceFactory create(
      TempPersistenceModule module,
      Provider<RealTimeFirebaseService> realTimeFirebaseServiceProvider,
      Provider<StorageFirebaseService> storageFirebaseServiceProvider) {
    return new TempPersistenceModule_ProvideRemoteRecoveryEventDataSourceFactory(module, realTimeFirebaseServiceProvider, storageFirebaseServiceProvider);
  }

  public static RemoteRecoveryEventDataSource provideRemoteRecoveryEventDataSource(
      TempPersistenceModule module, RealTimeFirebaseService realTimeFirebaseService,
      StorageFirebaseService storageFirebaseService) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRemoteRecoveryEventDataSource(realTimeFirebaseService, storageFirebaseService));
  }
}
