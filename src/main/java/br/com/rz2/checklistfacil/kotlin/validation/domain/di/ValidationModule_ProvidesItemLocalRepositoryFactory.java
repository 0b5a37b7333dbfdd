/*
 * Supplies the validation module's ItemLocalRepository to Dagger. get() forwards to a static
 * method that calls the argument-free module method and applies Dagger's non-null check. That
 * static method can also be called directly with a module instance.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;

public final class ValidationModule_ProvidesItemLocalRepositoryFactory implements Factory<ItemLocalRepository> {
  private final ValidationModule module;

  public ValidationModule_ProvidesItemLocalRepositoryFactory(ValidationModule module) {
    this.module = module;
  }

  @Override
  public ItemLocalRepository get() {
    // Nothing is cached here, so each call reaches the module again.
    return providesItemLocalRepository(module);
  }

  public static ValidationModule_ProvidesItemLocalRepositoryFactory create(ValidationModule module) {
    return new ValidationModule_ProvidesItemLocalRepositoryFactory(module);
  }

  public static ItemLocalRepository providesItemLocalRepository(ValidationModule instance) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.providesItemLocalRepository());
  }
}
