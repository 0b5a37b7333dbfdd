/*
 * Wraps the validation module's ItemResponseLocalRepository provider method in a Dagger Factory.
 * Construction stores only the module. get() calls the module each time and returns the result
 * after Dagger confirms it is not null.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;

public final class ValidationModule_ProvidesItemResponseLocalRepositoryFactory implements Factory<ItemResponseLocalRepository> {
  private final ValidationModule module;

  public ValidationModule_ProvidesItemResponseLocalRepositoryFactory(ValidationModule module) {
    this.module = module;
  }

  @Override
  public ItemResponseLocalRepository get() {
    // If the module returns null, the static call throws instead of returning.
    return providesItemResponseLocalRepository(module);
  }

  public static ValidationModule_ProvidesItemResponseLocalRepositoryFactory create(
      ValidationModule module) {
    return new ValidationModule_ProvidesItemResponseLocalRepositoryFactory(module);
  }

  public static ItemResponseLocalRepository providesItemResponseLocalRepository(
      ValidationModule instance) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.providesItemResponseLocalRepository());
  }
}
