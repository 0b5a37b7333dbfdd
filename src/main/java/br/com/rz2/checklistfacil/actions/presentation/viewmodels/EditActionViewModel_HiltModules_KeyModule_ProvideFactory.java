/*
 * Exposes EditActionViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>: create()
 * returns one lazily built shared factory, and get() boxes the true that provide() returns.
 */
package br.com.rz2.checklistfacil.actions.presentation.viewmodels;

import Ng.Factory;

public final class EditActionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into the Boolean.TRUE instance.
    return provide();
  }

  public static EditActionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditActionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EditActionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditActionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
