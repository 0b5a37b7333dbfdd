/*
 * Groups the Hilt modules for NewPictureDetailsViewModel: KeyModule's provide returns true for
 * every call, while BindsModule's abstract binds method ties the view model to the ViewModel type.
 */
package br.com.rz2.checklistfacil.presentation_files.viewmodels;

import androidx.lifecycle.ViewModel;

import presentation.files.viewmodels.NewPictureDetailsViewModel;

public final class NewPictureDetailsViewModel_HiltModules {
  private NewPictureDetailsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  abstract public static class BindsModule {
    /**
     * BindsModule cannot be subclassed from outside or instantiated, so Hilt only reads its
     * abstract declaration.
     */
    private BindsModule() {
    }

    /**
     * Exposes NewPictureDetailsViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(NewPictureDetailsViewModel newPictureDetailsViewModel);
  }
}
