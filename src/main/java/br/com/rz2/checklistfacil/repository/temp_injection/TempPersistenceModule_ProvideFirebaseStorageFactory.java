/*
 * Exposes the module's FirebaseStorage as an injectable Factory. The same storage feeds the
 * root-reference factory through a Provider. Both routes in this file share one null-checked
 * module call.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.google.firebase.storage.FirebaseStorage;

public final class TempPersistenceModule_ProvideFirebaseStorageFactory implements Factory<FirebaseStorage> {
  /**
   * Each get() calls into this module again rather than reusing an earlier result.
   */
  private final TempPersistenceModule module;

  public TempPersistenceModule_ProvideFirebaseStorageFactory(TempPersistenceModule module) {
    this.module = module;
  }

  @Override
  public FirebaseStorage get() {
    return provideFirebaseStorage(module);
  }

  public static TempPersistenceModule_ProvideFirebaseStorageFactory create(
      TempPersistenceModule module) {
    return new TempPersistenceModule_ProvideFirebaseStorageFactory(module);
  }

  public static FirebaseStorage provideFirebaseStorage(TempPersistenceModule instance) {
    // A null storage from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseStorage());
  }
}
