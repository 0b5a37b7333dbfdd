/*
 * Holds an abstract binding that exposes ForgotPasswordVM as a ViewModel and a key module whose
 * provide always returns true; private constructors stop every class here from being instantiated.
 */
package br.com.rz2.checklistfacil.kotlin.forgotpassword.viewmodels;

import androidx.lifecycle.ViewModel;

/** Holds the key and binding modules for {@link ForgotPasswordVM}. */
public final class ForgotPasswordVM_HiltModules {
  private ForgotPasswordVM_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ForgotPasswordVM vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
