/*
 * Groups two holders with private constructors: BindsModule declares an abstract method that types
 * a NewFileManagerViewModel as ViewModel, and KeyModule's provide always returns true.
 */
package br.com.rz2.checklistfacil.viewmodel;

import androidx.lifecycle.ViewModel;

public final class NewFileManagerViewModel_HiltModules {
  private NewFileManagerViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(NewFileManagerViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
