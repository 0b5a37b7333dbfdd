/*
 * Provides the ScreenTracker that the module's provideLogIntercomService returns. get() and the
 * static helper both route through one null-checked module call. The module takes no other inputs.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.analytics2.ScreenTracker;

public final class TempPersistenceModule_ProvideLogIntercomServiceFactory implements Factory<ScreenTracker> {
  /**
   * The module is kept for the factory's lifetime and called again on each get().
   */
  private final TempPersistenceModule module;

  public TempPersistenceModule_ProvideLogIntercomServiceFactory(TempPersistenceModule module) {
    this.module = module;
  }

  @Override
  public ScreenTracker get() {
    return provideLogIntercomService(module);
  }

  public static TempPersistenceModule_ProvideLogIntercomServiceFactory create(
      TempPersistenceModule module) {
    return new TempPersistenceModule_ProvideLogIntercomServiceFactory(module);
  }

  public static ScreenTracker provideLogIntercomService(TempPersistenceModule instance) {
    // A null tracker from the module causes a NullPointerException, so injected code never
    // receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideLogIntercomService());
  }
}
