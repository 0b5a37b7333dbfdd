/*
 * Holds two nested classes, neither of which can be instantiated from outside. BindsModule
 * declares an abstract binding from CameraXViewModel to ViewModel, and KeyModule.provide() always
 * returns true.
 */
package br.com.rz2.checklistfacil.activity.camerax.presentation;

import androidx.lifecycle.ViewModel;

public final class CameraXViewModel_HiltModules {
  private CameraXViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(CameraXViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
