/*
 * Groups two nested holders for AddProductViewModel: KeyModule's provide always returns true, and
 * BindsModule declares it bound under the ViewModel type.
 */
package product.addproduct.viewmodel;

import androidx.lifecycle.ViewModel;

public final class AddProductViewModel_HiltModules {
  /**
   * The private constructor keeps this class as a container for the nested types only.
   */
  private AddProductViewModel_HiltModules() {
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
     * Exposes AddProductViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(AddProductViewModel addProductViewModel);
  }
}
