/*
 * Holds two nested classes for CreateActionViewModel, neither of which can be instantiated:
 * BindsModule declares binds() from the view model to ViewModel, and KeyModule.provide() returns a
 * constant true.
 */
package br.com.rz2.checklistfacil.actions.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

public final class CreateActionViewModel_HiltModules {
  private CreateActionViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CreateActionViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
