/*
 * Provides the ItemValidationLocalRepository from the validation module as a Dagger Factory. With
 * no dependencies, get() and the static method both reduce to one module call followed by Dagger's
 * non-null check. The factory's only state is the module set at construction.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository;

public final class ValidationModule_ProvidesItemValidationLocalRepositoryFactory implements Factory<ItemValidationLocalRepository> {
  private final ValidationModule module;

  public ValidationModule_ProvidesItemValidationLocalRepositoryFactory(ValidationModule module) {
    this.module = module;
  }

  @Override
  public ItemValidationLocalRepository get() {
    // Repeated calls reach the module each time, so reusing one repository is the module's choice.
    return providesItemValidationLocalRepository(module);
  }

  public static ValidationModule_ProvidesItemValidationLocalRepositoryFactory create(
      ValidationModule module) {
    return new ValidationModule_ProvidesItemValidationLocalRepositoryFactory(module);
  }

  public static ItemValidationLocalRepository providesItemValidationLocalRepository(
      ValidationModule instance) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.providesItemValidationLocalRepository());
  }
}
