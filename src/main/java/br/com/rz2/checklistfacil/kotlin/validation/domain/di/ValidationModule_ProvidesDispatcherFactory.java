package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import Dh.c_2;
import Dh.d_2;

import Sk.L_2;

/**
 * Exposes the module's dispatcher of type L_2 through the common d_2 contract.
 */
public final class ValidationModule_ProvidesDispatcherFactory implements d_2 {
  private final ValidationModule module;

  public ValidationModule_ProvidesDispatcherFactory(ValidationModule module) {
    this.module = module;
  }

  @Override
  public L_2 get() {
    return providesDispatcher(module);
  }

  public static ValidationModule_ProvidesDispatcherFactory create(ValidationModule module) {
    return new ValidationModule_ProvidesDispatcherFactory(module);
  }

  public static L_2 providesDispatcher(ValidationModule instance) {
    // The module's dispatcher goes through c_2.d before it is returned.
    return c_2.d(instance.providesDispatcher());
  }
}
