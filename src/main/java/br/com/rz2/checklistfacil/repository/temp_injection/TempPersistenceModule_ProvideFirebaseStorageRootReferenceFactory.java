/*
 * Turns a FirebaseStorage into a StorageReference through the module's
 * provideFirebaseStorageRootReference. get() pulls the storage from its Provider, then the static
 * helper invokes the module and null-checks the result. Callers already holding a storage instance
 * can call the helper directly.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import javax.inject.Provider;

public final class TempPersistenceModule_ProvideFirebaseStorageRootReferenceFactory implements Factory<StorageReference> {
  private final TempPersistenceModule module;

  /**
   * Resolved on every get(), so a new reference request may also cause the storage to be resolved
   * again unless the binding caches it.
   */
  private final Provider<FirebaseStorage> firebaseStorageProvider;

  public TempPersistenceModule_ProvideFirebaseStorageRootReferenceFactory(
      TempPersistenceModule module, Provider<FirebaseStorage> firebaseStorageProvider) {
    this.module = module;
    this.firebaseStorageProvider = firebaseStorageProvider;
  }

  @Override
  public StorageReference get() {
    // The storage is resolved before the module runs. Any exception from the provider stops the
    // call before the module is reached.
    return provideFirebaseStorageRootReference(module, firebaseStorageProvider.get());
  }

  public static TempPersistenceModule_ProvideFirebaseStorageRootReferenceFactory create(
      TempPersistenceModule module, Provider<FirebaseStorage> firebaseStorageProvider) {
    return new TempPersistenceModule_ProvideFirebaseStorageRootReferenceFactory(module, firebaseStorageProvider);
  }

  public static StorageReference provideFirebaseStorageRootReference(TempPersistenceModule instance,
      FirebaseStorage firebaseStorage) {
    // A null reference from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseStorageRootReference(firebaseStorage));
  }
}
