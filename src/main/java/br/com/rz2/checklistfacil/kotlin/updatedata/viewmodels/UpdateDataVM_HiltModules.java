/*
 * Holds two module classes for UpdateDataVM that cannot be instantiated: BindsModule declares the
 * binding of the view model as a ViewModel, and KeyModule.provide always returns true.
 */
package br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels;

import androidx.lifecycle.ViewModel;

public final class UpdateDataVM_HiltModules {
  private UpdateDataVM_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(UpdateDataVM vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
