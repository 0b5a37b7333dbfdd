package br.com.rz2.checklistfacil.actions.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

public final class ActionsListViewModel_HiltModules {
  private ActionsListViewModel_HiltModules() {
  }

  /**
   * Abstract binding that exposes ActionsListViewModel as a ViewModel; the private constructor
   * means it is never instantiated directly.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ActionsListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; the value itself carries no data beyond marking the view model as present.
     */
    public static boolean provide() {
      return true;
    }
  }
}
