/*
 * Exposes the module's FirebaseAnalytics as an injectable Factory. Both get() and the static
 * provideFirebaseAnalytics reach the same module call, which is wrapped in a null check.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class TempPersistenceModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  /**
   * Held for the factory's lifetime, and consulted anew each time get() runs.
   */
  private final TempPersistenceModule module;

  public TempPersistenceModule_ProvideFirebaseAnalyticsFactory(TempPersistenceModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module);
  }

  public static TempPersistenceModule_ProvideFirebaseAnalyticsFactory create(
      TempPersistenceModule module) {
    return new TempPersistenceModule_ProvideFirebaseAnalyticsFactory(module);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(TempPersistenceModule instance) {
    // A null from the module fails here with NullPointerException instead of reaching the code
    // that asked for the dependency.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics());
  }
}
