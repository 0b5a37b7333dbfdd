/*
 * Pairs two Hilt modules for NewPictureEditViewModel: KeyModule, whose provide always returns
 * true, and BindsModule, whose abstract binds maps the view model onto ViewModel.
 */
package br.com.rz2.checklistfacil.presentation_files.viewmodels;

import androidx.lifecycle.ViewModel;

import presentation.files.viewmodels.NewPictureEditViewModel;

public final class NewPictureEditViewModel_HiltModules {
  private NewPictureEditViewModel_HiltModules() {
  }

  public static final class KeyModule {
    /**
     * Private, so KeyModule is reached only through its static provide method.
     */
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
     * Exposes NewPictureEditViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(NewPictureEditViewModel newPictureEditViewModel);
  }
}
