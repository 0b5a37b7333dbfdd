/*
 * Holds two nested modules for ValidationViewModel: BindsModule declares it as a ViewModel, and
 * KeyModule supplies a constant flag; none of the three classes can be instantiated.
 */
package br.com.rz2.checklistfacil.kotlin.validation.viewModel;

import androidx.lifecycle.ViewModel;

@SuppressWarnings("unchecked")
public final class ValidationViewModel_HiltModules {
  private ValidationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ValidationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
