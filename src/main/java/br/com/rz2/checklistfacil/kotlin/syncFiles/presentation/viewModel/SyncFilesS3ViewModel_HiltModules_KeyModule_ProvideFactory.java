/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>; both get() and the static
 * provide() delegate to KeyModule.provide().
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.viewModel;

import dagger.internal.Factory;

public final class SyncFilesS3ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SyncFilesS3ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The single instance lives in a nested holder class, so it is built only when create() is
    // first called. Because the factory keeps no state, sharing it is harmless.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SyncFilesS3ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SyncFilesS3ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SyncFilesS3ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
