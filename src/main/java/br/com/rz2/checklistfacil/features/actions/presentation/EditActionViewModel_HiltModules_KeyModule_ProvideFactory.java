/*
 * Dagger factory that returns, boxed, whatever EditActionViewModel_HiltModules.KeyModule.provide()
 * yields, with a fresh call on each get(); create() hands back one shared, stateless factory
 * object.
 */
package br.com.rz2.checklistfacil.features.actions.presentation;

import dagger.internal.Factory;

public final class EditActionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditActionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditActionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the JVM builds INSTANCE once, the first time create() touches this class.
   */
  private static final class InstanceHolder {
    static final EditActionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditActionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
