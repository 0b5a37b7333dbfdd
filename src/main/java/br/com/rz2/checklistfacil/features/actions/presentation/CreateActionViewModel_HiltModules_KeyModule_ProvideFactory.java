/*
 * Supplies the KeyModule flag for CreateActionViewModel; get() boxes the always-true result of
 * KeyModule.provide() into a Boolean.
 */
package br.com.rz2.checklistfacil.features.actions.presentation;

import dagger.internal.Factory;

public final class CreateActionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateActionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateActionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: INSTANCE is built when create() first touches it, and the JVM runs that
   * initialization only once.
   */
  private static final class InstanceHolder {
    static final CreateActionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateActionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
