/*
 * Holds two Hilt modules for SyncFilesS3ViewModel. BindsModule exposes it as a plain ViewModel,
 * and KeyModule's provide() always returns true. Private constructors prevent instantiation.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.viewModel;

import androidx.lifecycle.ViewModel;

public final class SyncFilesS3ViewModel_HiltModules {
  private SyncFilesS3ViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SyncFilesS3ViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
