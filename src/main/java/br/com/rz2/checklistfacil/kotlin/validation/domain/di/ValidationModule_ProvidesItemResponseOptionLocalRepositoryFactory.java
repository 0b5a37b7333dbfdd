/*
 * Delivers the validation module's ItemResponseOptionLocalRepository as a Dagger Factory. It has a
 * single module field, and get() forwards to the static method that calls the module and enforces
 * a non-null result.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository;

public final class ValidationModule_ProvidesItemResponseOptionLocalRepositoryFactory implements Factory<ItemResponseOptionLocalRepository> {
  private final ValidationModule module;

  public ValidationModule_ProvidesItemResponseOptionLocalRepositoryFactory(
      ValidationModule module) {
    this.module = module;
  }

  @Override
  public ItemResponseOptionLocalRepository get() {
    // Each call goes back to the module, so this class never holds a repository of its own.
    return providesItemResponseOptionLocalRepository(module);
  }

  public static ValidationModule_ProvidesItemResponseOptionLocalRepositoryFactory create(
      ValidationModule module) {
    return new ValidationModule_ProvidesItemResponseOptionLocalRepositoryFactory(module);
  }

  public static ItemResponseOptionLocalRepository providesItemResponseOptionLocalRepository(
      ValidationModule instance) {
    // The module's result goes through Preconditions.checkNotNullFromProvides, matching the other providers of this module.
    return Preconditions.checkNotNullFromProvides(instance.providesItemResponseOptionLocalRepository());
  }
}
