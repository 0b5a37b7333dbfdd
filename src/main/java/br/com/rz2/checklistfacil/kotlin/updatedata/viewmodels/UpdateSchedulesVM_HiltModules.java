/*
 * Holds two non-instantiable module classes for UpdateSchedulesVM: BindsModule declares the view
 * model bound as a ViewModel, and KeyModule.provide always returns true.
 */
package br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels;

import androidx.lifecycle.ViewModel;

public final class UpdateSchedulesVM_HiltModules {
  private UpdateSchedulesVM_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(UpdateSchedulesVM vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
