/*
 * Exposes KeyModule's flag as a Factory of Boolean through one shared instance; create always
 * returns that instance, and get boxes the true value.
 */
package br.com.rz2.checklistfacil.kotlin.validation.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ValidationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ValidationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ValidationViewModel_HiltModules.KeyModule.provide();
  }

  // The holder delays building the instance until create first touches it, and JVM class
  // initialization ensures only one instance is ever built.
  private static final class InstanceHolder {
    private static final ValidationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ValidationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
