/*
 * Supplies the boolean from KeyModule.provide through a single shared factory instance.
 */
package br.com.rz2.checklistfacil.update.impl.presentation.viewmodels;

import dagger.internal.Factory;

public final class UpdateDataComposeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true returned by provide into a Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static UpdateDataComposeViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The holder class is initialized on first access, so every create call returns the same
    // factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpdateDataComposeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final UpdateDataComposeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateDataComposeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
