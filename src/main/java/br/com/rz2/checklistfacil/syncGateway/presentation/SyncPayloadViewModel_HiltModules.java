/*
 * Groups two holders for SyncPayloadViewModel that cannot be instantiated: BindsModule declares it
 * as an androidx ViewModel, and KeyModule supplies a constant flag.
 */
package br.com.rz2.checklistfacil.syncGateway.presentation;

import androidx.lifecycle.ViewModel;

public final class SyncPayloadViewModel_HiltModules {
  private SyncPayloadViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SyncPayloadViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
