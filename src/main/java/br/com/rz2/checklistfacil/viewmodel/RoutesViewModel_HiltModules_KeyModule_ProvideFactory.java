/*
 * Dagger Factory of Boolean that forwards to RoutesViewModel_HiltModules.KeyModule.provide, so get
 * always yields true; create hands out one instance kept in a holder class that is loaded on first
 * use.
 */
package br.com.rz2.checklistfacil.viewmodel;

import dagger.internal.Factory;

public final class RoutesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RoutesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RoutesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RoutesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoutesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
