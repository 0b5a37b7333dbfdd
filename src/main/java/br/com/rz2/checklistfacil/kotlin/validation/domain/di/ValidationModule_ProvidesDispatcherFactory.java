/*
 * Hands out the coroutine dispatcher defined by the validation module. The module is called on
 * each get(), and the result goes through Dagger's null check. create() and the constructor only
 * store the module, so nothing is read from it until get() runs.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Exposes the module's dispatcher through the Factory contract.
 */
public final class ValidationModule_ProvidesDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * The module is the only source of the dispatcher, and this class holds no other state.
   */
  private final ValidationModule module;

  public ValidationModule_ProvidesDispatcherFactory(ValidationModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesDispatcher(module);
  }

  public static ValidationModule_ProvidesDispatcherFactory create(ValidationModule module) {
    return new ValidationModule_ProvidesDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesDispatcher(ValidationModule instance) {
    // The module's dispatcher goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.providesDispatcher());
  }
}
