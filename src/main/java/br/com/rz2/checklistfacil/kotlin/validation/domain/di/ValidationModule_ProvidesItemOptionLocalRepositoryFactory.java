/*
 * Makes the validation module's ItemOptionLocalRepository available through Dagger's Factory
 * interface. The only state is the module reference set at construction. get() and the static
 * provider both end in the same module method, whose result must be non-null.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.repository.local.ItemOptionLocalRepository;

public final class ValidationModule_ProvidesItemOptionLocalRepositoryFactory implements Factory<ItemOptionLocalRepository> {
  private final ValidationModule module;

  public ValidationModule_ProvidesItemOptionLocalRepositoryFactory(ValidationModule module) {
    this.module = module;
  }

  @Override
  public ItemOptionLocalRepository get() {
    // A null from the module fails in the null check with a NullPointerException rather than
    // reaching the caller.
    return providesItemOptionLocalRepository(module);
  }

  public static ValidationModule_ProvidesItemOptionLocalRepositoryFactory create(
      ValidationModule module) {
    return new ValidationModule_ProvidesItemOptionLocalRepositoryFactory(module);
  }

  public static ItemOptionLocalRepository providesItemOptionLocalRepository(
      ValidationModule instance) {
    // Preconditions.checkNotNullFromProvides receives the module's result before it goes back to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesItemOptionLocalRepository());
  }
}
