/*
 * Exposes the module's FirebaseDatabase as an injectable Factory. The same database also feeds the
 * recovery-events reference factory through a Provider. Both get() and the static helper go
 * through one null-checked module call.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.google.firebase.database.FirebaseDatabase;

public final class TempPersistenceModule_ProvideFirebaseRealtimeDatabaseFactory implements Factory<FirebaseDatabase> {
  /**
   * Module queried on every get(); any reuse of the database instance comes from the module or its
   * binding.
   */
  private final TempPersistenceModule module;

  public TempPersistenceModule_ProvideFirebaseRealtimeDatabaseFactory(TempPersistenceModule module) {
    this.module = module;
  }

  @Override
  public FirebaseDatabase get() {
    return provideFirebaseRealtimeDatabase(module);
  }

  public static TempPersistenceModule_ProvideFirebaseRealtimeDatabaseFactory create(
      TempPersistenceModule module) {
    return new TempPersistenceModule_ProvideFirebaseRealtimeDatabaseFactory(module);
  }

  public static FirebaseDatabase provideFirebaseRealtimeDatabase(TempPersistenceModule instance) {
    // A null database from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseRealtimeDatabase());
  }
}
