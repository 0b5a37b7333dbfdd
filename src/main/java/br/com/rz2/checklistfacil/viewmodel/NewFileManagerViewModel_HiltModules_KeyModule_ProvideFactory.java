/*
 * Dagger Factory of Boolean that forwards to
 * NewFileManagerViewModel_HiltModules.KeyModule.provide, so get always yields true.
 */
package br.com.rz2.checklistfacil.viewmodel;

import dagger.internal.Factory;

public final class NewFileManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewFileManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so one shared instance serves every caller; the holder class
    // creates it when create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewFileManagerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NewFileManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewFileManagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
