/*
 * Produces a DatabaseReference from a FirebaseDatabase. The database is obtained through a
 * Provider, and the module's provideFirebaseRealtimeDatabaseRecoveryEventsReference derives the
 * reference from it. get() resolves the database first, then the static helper calls the module
 * and null-checks the reference. The order matters because the reference cannot be produced
 * without the database.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import javax.inject.Provider;

public final class TempPersistenceModule_ProvideFirebaseRealtimeDatabaseRecoveryEventsReferenceFactory implements Factory<DatabaseReference> {
  private final TempPersistenceModule module;

  /**
   * Source of the database on each get(). It is normally wired to the FirebaseDatabase factory, so
   * one get() here may trigger that factory's module call as well.
   */
  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  public TempPersistenceModule_ProvideFirebaseRealtimeDatabaseRecoveryEventsReferenceFactory(
      TempPersistenceModule module, Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    this.module = module;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
  }

  @Override
  public DatabaseReference get() {
    // Two steps per call: first the provider yields the database, then the module turns it into
    // the reference.
    return provideFirebaseRealtimeDatabaseRecoveryEventsReference(module, firebaseDatabaseProvider.get());
  }

  public static TempPersistenceModule_ProvideFirebaseRealtimeDatabaseRecoveryEventsReferenceFactory create(
      TempPersistenceModule module, Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    return new TempPersistenceModule_ProvideFirebaseRealtimeDatabaseRecoveryEventsReferenceFactory(module, firebaseDatabaseProvider);
  }

  public static DatabaseReference provideFirebaseRealtimeDatabaseRecoveryEventsReference(
      TempPersistenceModule instance, FirebaseDatabase firebaseDatabase) {
    // Only the returned reference is checked; a null reference causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseRealtimeDatabaseRecoveryEventsReference(firebaseDatabase));
  }
}
