/*
 * Pairs an abstract binding that exposes LoginVM as a ViewModel with a key module whose provide
 * always returns true; private constructors keep every class here from being instantiated.
 */
package br.com.rz2.checklistfacil.kotlin.login.viewmodels;

import androidx.lifecycle.ViewModel;

/** Holds the key and binding modules for {@link LoginVM}. */
public final class LoginVM_HiltModules {
  private LoginVM_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LoginVM vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
