/*
 * Exposes TaskViewModel_HiltModules.KeyModule.provide as a Dagger Factory of Boolean. create
 * returns one shared instance kept in InstanceHolder, which the JVM initializes on first use, and
 * get boxes the constant true.
 */
package br.com.rz2.checklistfacil.tasks.presentation.viewModel;

import dagger.internal.Factory;

public final class TaskViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TaskViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TaskViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TaskViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaskViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
