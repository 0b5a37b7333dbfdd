/*
 * Supplies the KeyModule flag for ActionsListViewModel; get() boxes the always-true result of
 * KeyModule.provide() into a Boolean.
 */
package br.com.rz2.checklistfacil.features.actions.presentation;

import dagger.internal.Factory;

public final class ActionsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ActionsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ActionsListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: INSTANCE is built when create() first touches it, and the JVM runs that
   * initialization once.
   */
  private static final class InstanceHolder {
    static final ActionsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActionsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
