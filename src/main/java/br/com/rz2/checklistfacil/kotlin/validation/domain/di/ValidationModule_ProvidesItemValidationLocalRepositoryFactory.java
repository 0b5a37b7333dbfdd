package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository;

/**
 * Has no dependencies; each get() asks the module for an item validation repository.
 */
public final class ValidationModule_ProvidesItemValidationLocalRepositoryFactory implements d_2 {
  private final ValidationModule module;

  public ValidationModule_ProvidesItemValidationLocalRepositoryFactory(ValidationModule module) {
    this.module = module;
  }

  @Override
  public ItemValidationLocalRepository get() {
    return providesItemValidationLocalRepository(module);
  }

  public static ValidationModule_ProvidesItemValidationLocalRepositoryFactory create(
      ValidationModule module) {
    return new ValidationModule_ProvidesItemValidationLocalRepositoryFactory(module);
  }

  public static ItemValidationLocalRepository providesItemValidationLocalRepository(
      ValidationModule instance) {
    // The module's result goes through c_2.d before it is returned.
    return c_2.d(instance.providesItemValidationLocalRepository());
  }
}
