/*
 * Holds two members for CreateActionViewModel: KeyModule, whose provide() always returns true, and
 * BindsModule, which declares the view model usable as a ViewModel.
 */
package br.com.rz2.checklistfacil.features.actions.presentation;

import androidx.lifecycle.ViewModel;

public final class CreateActionViewModel_HiltModules {
  private CreateActionViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CreateActionViewModel viewmodel);
  }
}
