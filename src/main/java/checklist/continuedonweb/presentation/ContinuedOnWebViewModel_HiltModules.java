/*
 * Groups two holders for ContinuedOnWebViewModel, neither of which can be instantiated: KeyModule,
 * whose provide() returns true, and the abstract BindsModule, whose binds() exposes the view model
 * as a ViewModel.
 */
package checklist.continuedonweb.presentation;

import androidx.lifecycle.ViewModel;

public final class ContinuedOnWebViewModel_HiltModules {
  private ContinuedOnWebViewModel_HiltModules() {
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
     * Exposes ContinuedOnWebViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(ContinuedOnWebViewModel continuedOnWebViewModel);
  }
}
