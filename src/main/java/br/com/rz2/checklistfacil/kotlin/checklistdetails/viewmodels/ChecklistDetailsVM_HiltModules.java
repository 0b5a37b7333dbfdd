/*
 * Groups an abstract binds method, exposing ChecklistDetailsVM as a ViewModel, with a key module
 * whose provide always returns true; every constructor is private, so nothing here gets
 * instantiated.
 */
package br.com.rz2.checklistfacil.kotlin.checklistdetails.viewmodels;

import androidx.lifecycle.ViewModel;

/** Holds the key and binding modules for {@link ChecklistDetailsVM}. */
public final class ChecklistDetailsVM_HiltModules {
  private ChecklistDetailsVM_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ChecklistDetailsVM vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
