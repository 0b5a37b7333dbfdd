/*
 * Builds a FirebaseInstanceService from a FirebaseInstanceId. The id comes from an injected
 * Provider, and the service comes from the module's provideFirebaseInstanceService. get() resolves
 * the id first and then calls the static helper, which runs the module method under a null check.
 * Callers that already have an id can use the static helper directly.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_remote.networking.firebase.FirebaseInstanceService;

import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Provider;

public final class TempPersistenceModule_ProvideFirebaseInstanceServiceFactory implements Factory<FirebaseInstanceService> {
  private final TempPersistenceModule module;

  /**
   * Consulted on every get(), so whether the id is shared or new depends on how this provider is
   * bound, not on this class.
   */
  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  public TempPersistenceModule_ProvideFirebaseInstanceServiceFactory(TempPersistenceModule module,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    this.module = module;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
  }

  @Override
  public FirebaseInstanceService get() {
    // The provider is resolved before the module method runs. If it throws, the module is never
    // called.
    return provideFirebaseInstanceService(module, firebaseInstanceIdProvider.get());
  }

  public static TempPersistenceModule_ProvideFirebaseInstanceServiceFactory create(
      TempPersistenceModule module, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    return new TempPersistenceModule_ProvideFirebaseInstanceServiceFactory(module, firebaseInstanceIdProvider);
  }

  public static FirebaseInstanceService provideFirebaseInstanceService(TempPersistenceModule instance,
      FirebaseInstanceId firebaseInstanceId) {
    // Only the service returned by the module is null-checked, and a null causes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseInstanceService(firebaseInstanceId));
  }
}
