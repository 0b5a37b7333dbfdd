/*
 * Supplies a RealTimeFirebaseService that TempPersistenceModule builds from a FirebaseDatabase.
 * The constructor or create only stores the module and the database provider. Each get() pulls a
 * database from that provider and passes it through the static provideRealTimeFirebaseService.
 * This class keeps no cached instance, so the module method runs again on every call.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_remote.networking.firebase.RealTimeFirebaseService;

import com.google.firebase.database.FirebaseDatabase;

import javax.inject.Provider;

public final class TempPersistenceModule_ProvideRealTimeFirebaseServiceFactory implements Factory<RealTimeFirebaseService> {
  private final TempPersistenceModule module;

  /**
   * Yields the FirebaseDatabase that becomes the module method's only input, resolved only when
   * get() runs.
   */
  private final Provider<FirebaseDatabase> recoveryEventsReferenceProvider;

  public TempPersistenceModule_ProvideRealTimeFirebaseServiceFactory(TempPersistenceModule module,
      Provider<FirebaseDatabase> recoveryEventsReferenceProvider) {
    this.module = module;
    this.recoveryEventsReferenceProvider = recoveryEventsReferenceProvider;
  }

  @Override
  public RealTimeFirebaseService get() {
    return provideRealTimeFirebaseService(module, recoveryEventsReferenceProvider.get());
  }

  public static TempPersistenceModule_ProvideRealTimeFirebaseServiceFactory create(
      TempPersistenceModule module, Provider<FirebaseDatabase> recoveryEventsReferenceProvider) {
    return new TempPersistenceModule_ProvideRealTimeFirebaseServiceFactory(module, recoveryEventsReferenceProvider);
  }

  public static RealTimeFirebaseService provideRealTimeFirebaseService(TempPersistenceModule module,
      FirebaseDatabase recoveryEventsReference) {
    // A null from the module becomes a NullPointerException here rather than a null service.
    return Preconditions.checkNotNullFromProvides(module.provideRealTimeFirebaseService(recoveryEventsReference));
  }
}
