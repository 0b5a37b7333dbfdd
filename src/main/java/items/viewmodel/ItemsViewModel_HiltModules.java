/*
 * Holds two nested module classes for ItemsViewModel, a key flag and an abstract ViewModel
 * binding; private constructors keep all three classes from being instantiated.
 */
package items.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ItemsViewModel_HiltModules {
  private ItemsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Takes no input, reads no state and always returns true.
     */
    public static boolean provide() {
      return true;
    }
  }

  abstract public static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes ItemsViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(ItemsViewModel itemsViewModel);
  }
}
