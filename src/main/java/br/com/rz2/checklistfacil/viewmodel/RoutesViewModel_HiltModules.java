/*
 * Groups two holders with private constructors: BindsModule declares an abstract method that types
 * a RoutesViewModel as ViewModel, and KeyModule.provide always returns true.
 */
package br.com.rz2.checklistfacil.viewmodel;

import androidx.lifecycle.ViewModel;

public final class RoutesViewModel_HiltModules {
  private RoutesViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(RoutesViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
