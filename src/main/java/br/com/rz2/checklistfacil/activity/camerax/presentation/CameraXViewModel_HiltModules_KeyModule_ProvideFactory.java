/*
 * Dagger Factory of Boolean whose get() and static provide() both delegate to KeyModule.provide(),
 * so both always yield true. create() returns a single instance, held in a nested class that is
 * initialized on first use.
 */
package br.com.rz2.checklistfacil.activity.camerax.presentation;

import dagger.internal.Factory;

public final class CameraXViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CameraXViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CameraXViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CameraXViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CameraXViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
