/*
 * Provides FirebaseInstanceId from TempPersistenceModule as a Factory. It is a single delegating
 * call with no inputs besides the module, wrapped in a null check, and it is the only route this
 * file offers to the value.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.google.firebase.iid.FirebaseInstanceId;

public final class TempPersistenceModule_ProvideFirebaseInstanceIdFactory implements Factory<FirebaseInstanceId> {
  /**
   * The module is fixed at construction, and each get() asks it again for the instance id.
   */
  private final TempPersistenceModule module;

  public TempPersistenceModule_ProvideFirebaseInstanceIdFactory(TempPersistenceModule module) {
    this.module = module;
  }

  @Override
  public FirebaseInstanceId get() {
    return provideFirebaseInstanceId(module);
  }

  public static TempPersistenceModule_ProvideFirebaseInstanceIdFactory create(
      TempPersistenceModule module) {
    return new TempPersistenceModule_ProvideFirebaseInstanceIdFactory(module);
  }

  public static FirebaseInstanceId provideFirebaseInstanceId(TempPersistenceModule instance) {
    // Rejects a null id from the module with NullPointerException before the value goes anywhere.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseInstanceId());
  }
}
