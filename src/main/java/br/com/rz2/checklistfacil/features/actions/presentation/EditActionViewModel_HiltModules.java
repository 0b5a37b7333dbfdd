/*
 * Holds two members for EditActionViewModel: KeyModule, whose provide() always returns true, and
 * BindsModule, which declares the view model usable as a ViewModel.
 */
package br.com.rz2.checklistfacil.features.actions.presentation;

import androidx.lifecycle.ViewModel;

public final class EditActionViewModel_HiltModules {
  private EditActionViewModel_HiltModules() {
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

    public abstract ViewModel binds(EditActionViewModel viewmodel);
  }
}
