package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;

/**
 * Has no dependencies; each get() asks the module for the item response file repository.
 */
public final class ValidationModule_ProvidesItemResponseFileLocalRepositoryFactory implements d_2 {
  private final ValidationModule module;

  public ValidationModule_ProvidesItemResponseFileLocalRepositoryFactory(ValidationModule module) {
    this.module = module;
  }

  @Override
  public ItemResponseFileLocalRepository get() {
    return providesItemResponseFileLocalRepository(module);
  }

  public static ValidationModule_ProvidesItemResponseFileLocalRepositoryFactory create(
      ValidationModule module) {
    return new ValidationModule_ProvidesItemResponseFileLocalRepositoryFactory(module);
  }

  public static ItemResponseFileLocalRepository providesItemResponseFileLocalRepository(
      ValidationModule instance) {
    // The module's result goes through c_2.d before reaching the caller.
    return c_2.d(instance.providesItemResponseFileLocalRepository());
  }
}
