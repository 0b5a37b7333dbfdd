/*
 * Supplies a StorageFirebaseService that TempPersistenceModule builds from a FirebaseStorage
 * instance. get() pulls the storage object from its provider and delegates to the static
 * provideStorageFirebaseService, which calls the module and turns a null result into
 * NullPointerException.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_remote.networking.firebase.StorageFirebaseService;

import com.google.firebase.storage.FirebaseStorage;

import javax.inject.Provider;

public final class TempPersistenceModule_ProvideStorageFirebaseServiceFactory implements Factory<StorageFirebaseService> {
  private final TempPersistenceModule module;

  /**
   * Resolved only when get() runs, so constructing this factory does not touch FirebaseStorage.
   */
  private final Provider<FirebaseStorage> storageProvider;

  public TempPersistenceModule_ProvideStorageFirebaseServiceFactory(TempPersistenceModule module,
      Provider<FirebaseStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public StorageFirebaseService get() {
    return provideStorageFirebaseService(module, storageProvider.get());
  }

  /**
   * Same effect as the constructor.
   */
  public static TempPersistenceModule_ProvideStorageFirebaseServiceFactory create(
      TempPersistenceModule module, Provider<FirebaseStorage> storageProvider) {
    return new TempPersistenceModule_ProvideStorageFirebaseServiceFactory(module, storageProvider);
  }

  public static StorageFirebaseService provideStorageFirebaseService(TempPersistenceModule module,
      FirebaseStorage storage) {
    return Preconditions.checkNotNullFromProvides(module.provideStorageFirebaseService(storage));
  }
}
