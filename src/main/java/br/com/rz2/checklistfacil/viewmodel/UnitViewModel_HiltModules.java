/*
 * Groups two holders with private constructors: BindsModule declares an abstract method that types
 * a UnitViewModel as ViewModel, and KeyModule.provide always returns true.
 */
package br.com.rz2.checklistfacil.viewmodel;

import androidx.lifecycle.ViewModel;

public final class UnitViewModel_HiltModules {
  private UnitViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(UnitViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
