/*
 * Supplies the SignResponseLocalRepository through Dagger's Factory interface, taking it from the
 * validation module's argument-free provider method. The static method can be called directly with
 * a module instance and applies the same non-null check that get() relies on.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;

public final class ValidationModule_ProvidesSignResponseLocalRepositoryFactory implements Factory<SignResponseLocalRepository> {
  private final ValidationModule module;

  public ValidationModule_ProvidesSignResponseLocalRepositoryFactory(ValidationModule module) {
    this.module = module;
  }

  @Override
  public SignResponseLocalRepository get() {
    // This type is also the signature input taken by the item validation factory provider in this
    // package.
    return providesSignResponseLocalRepository(module);
  }

  public static ValidationModule_ProvidesSignResponseLocalRepositoryFactory create(
      ValidationModule module) {
    return new ValidationModule_ProvidesSignResponseLocalRepositoryFactory(module);
  }

  public static SignResponseLocalRepository providesSignResponseLocalRepository(
      ValidationModule instance) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.providesSignResponseLocalRepository());
  }
}
