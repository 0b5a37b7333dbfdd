/*
 * Groups two nested holders for the view model's wiring. BindsModule exposes
 * UpdateDataComposeViewModel as a ViewModel through one abstract method, and KeyModule's provide
 * always returns true.
 */
package br.com.rz2.checklistfacil.update.impl.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

public final class UpdateDataComposeViewModel_HiltModules {
  private UpdateDataComposeViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(UpdateDataComposeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
