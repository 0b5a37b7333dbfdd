/*
 * Supplies a FlashStateProvider by calling TempPersistenceModule.provideCameraFlashManager() on
 * the module instance given at construction, with no further dependencies.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.checklist.answers.FlashStateProvider;

public final class TempPersistenceModule_ProvideCameraFlashManagerFactory implements Factory<FlashStateProvider> {
  /**
   * Module whose method is called on every get(); it is fixed for the factory's lifetime.
   */
  private final TempPersistenceModule module;

  public TempPersistenceModule_ProvideCameraFlashManagerFactory(TempPersistenceModule module) {
    this.module = module;
  }

  @Override
  public FlashStateProvider get() {
    return provideCameraFlashManager(module);
  }

  public static TempPersistenceModule_ProvideCameraFlashManagerFactory create(
      TempPersistenceModule module) {
    return new TempPersistenceModule_ProvideCameraFlashManagerFactory(module);
  }

  public static FlashStateProvider provideCameraFlashManager(TempPersistenceModule instance) {
    // Guards against a null FlashStateProvider by throwing NullPointerException before it can be
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCameraFlashManager());
  }
}
