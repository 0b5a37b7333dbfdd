/*
 * Wraps two nested classes for EditActionViewModel, each with a private constructor: BindsModule's
 * abstract binds() exposes the view model as ViewModel, and KeyModule.provide() always yields
 * true.
 */
package br.com.rz2.checklistfacil.actions.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

public final class EditActionViewModel_HiltModules {
  private EditActionViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(EditActionViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
