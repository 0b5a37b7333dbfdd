/*
 * Adapts KeyModule.provide to a Dagger Factory of Boolean whose get() always yields true. create()
 * returns one shared instance held in a nested holder class.
 */
package br.com.rz2.checklistfacil.session.config.presentation;

import dagger.internal.Factory;

public final class UserConfigViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserConfigViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserConfigViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access to INSTANCE, so the single instance is created
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final UserConfigViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserConfigViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
