/*
 * Hilt module parts for TaskListViewModel: BindsModule declares it as a ViewModel binding, and
 * KeyModule.provide always returns true; private constructors prevent instantiation.
 */
package br.com.rz2.checklistfacil.tasks.presentation.viewModel;

import androidx.lifecycle.ViewModel;

public final class TaskListViewModel_HiltModules {
  private TaskListViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TaskListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
