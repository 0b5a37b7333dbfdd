/*
 * Supplies ItemResponseFileLocalRepository from the validation module through Dagger's Factory
 * contract, with no other dependencies. The static method can be used without a factory object,
 * and both paths share the same module call and non-null check.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;

public final class ValidationModule_ProvidesItemResponseFileLocalRepositoryFactory implements Factory<ItemResponseFileLocalRepository> {
  private final ValidationModule module;

  public ValidationModule_ProvidesItemResponseFileLocalRepositoryFactory(ValidationModule module) {
    this.module = module;
  }

  @Override
  public ItemResponseFileLocalRepository get() {
    // The type returned here is one of the inputs of the item validation factory provider in this
    // package.
    return providesItemResponseFileLocalRepository(module);
  }

  public static ValidationModule_ProvidesItemResponseFileLocalRepositoryFactory create(
      ValidationModule module) {
    return new ValidationModule_ProvidesItemResponseFileLocalRepositoryFactory(module);
  }

  public static ItemResponseFileLocalRepository providesItemResponseFileLocalRepository(
      ValidationModule instance) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesItemResponseFileLocalRepository());
  }
}
