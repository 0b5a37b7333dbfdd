/*
 * Groups two holders for StartedOnWebViewModel, neither of which can be instantiated: KeyModule,
 * whose provide() returns true, and the abstract BindsModule, whose binds() exposes the view model
 * as a ViewModel.
 */
package checklist.startedonweb.presentation;

import androidx.lifecycle.ViewModel;

public final class StartedOnWebViewModel_HiltModules {
  private StartedOnWebViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  abstract public static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes StartedOnWebViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(StartedOnWebViewModel startedOnWebViewModel);
  }
}
