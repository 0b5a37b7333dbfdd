/*
 * Produces a StorageFirebaseServiceImpl for Dagger from the FirebaseStorage supplied by one
 * provider; each get() fetches the storage and constructs a new service.
 */
package br.com.rz2.checklistfacil.data_remote.networking.firebase;

import dagger.internal.Factory;

import com.google.firebase.storage.FirebaseStorage;

import javax.inject.Provider;

public final class StorageFirebaseServiceImpl_Factory implements Factory<StorageFirebaseServiceImpl> {
  private final Provider<FirebaseStorage> storageProvider;

  public StorageFirebaseServiceImpl_Factory(Provider<FirebaseStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public StorageFirebaseServiceImpl get() {
    return newInstance(storageProvider.get());
  }

  public static StorageFirebaseServiceImpl_Factory create(
      Provider<FirebaseStorage> storageProvider) {
    return new StorageFirebaseServiceImpl_Factory(storageProvider);
  }

  /**
   * Builds the service from a given FirebaseStorage directly; no null check is applied before
   * construction.
   */
  public static StorageFirebaseServiceImpl newInstance(FirebaseStorage storage) {
    return new StorageFirebaseServiceImpl(storage);
  }
}
