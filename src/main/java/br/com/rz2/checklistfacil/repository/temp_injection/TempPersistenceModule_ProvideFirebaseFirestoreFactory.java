/*
 * Makes the module's FirebaseFirestore injectable. get() delegates to the static
 * provideFirebaseFirestore, so callers that already hold the module can skip building a factory,
 * and both routes share the same null check.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.google.firebase.firestore.FirebaseFirestore;

public final class TempPersistenceModule_ProvideFirebaseFirestoreFactory implements Factory<FirebaseFirestore> {
  /**
   * Module that owns the actual Firestore construction; this class only forwards to it.
   */
  private final TempPersistenceModule module;

  public TempPersistenceModule_ProvideFirebaseFirestoreFactory(TempPersistenceModule module) {
    this.module = module;
  }

  @Override
  public FirebaseFirestore get() {
    return provideFirebaseFirestore(module);
  }

  public static TempPersistenceModule_ProvideFirebaseFirestoreFactory create(
      TempPersistenceModule module) {
    return new TempPersistenceModule_ProvideFirebaseFirestoreFactory(module);
  }

  public static FirebaseFirestore provideFirebaseFirestore(TempPersistenceModule instance) {
    // Throws NullPointerException if the module yields null, so an injected Firestore is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseFirestore());
  }
}
