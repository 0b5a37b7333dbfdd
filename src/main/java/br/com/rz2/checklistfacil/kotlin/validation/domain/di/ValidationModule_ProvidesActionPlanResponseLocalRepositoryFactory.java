/*
 * Exposes the validation module's ActionPlanResponseLocalRepository as a Dagger Factory. The
 * module method takes no arguments, so get() simply forwards to the static provider, which passes
 * the module's result through Dagger's non-null check.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;

public final class ValidationModule_ProvidesActionPlanResponseLocalRepositoryFactory implements Factory<ActionPlanResponseLocalRepository> {
  private final ValidationModule module;

  public ValidationModule_ProvidesActionPlanResponseLocalRepositoryFactory(
      ValidationModule module) {
    this.module = module;
  }

  @Override
  public ActionPlanResponseLocalRepository get() {
    // Each get() calls the module again, and whether the same repository comes back is up to the
    // module.
    return providesActionPlanResponseLocalRepository(module);
  }

  public static ValidationModule_ProvidesActionPlanResponseLocalRepositoryFactory create(
      ValidationModule module) {
    return new ValidationModule_ProvidesActionPlanResponseLocalRepositoryFactory(module);
  }

  public static ActionPlanResponseLocalRepository providesActionPlanResponseLocalRepository(
      ValidationModule instance) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides, the same as in every other provider of this
    // module.
    return Preconditions.checkNotNullFromProvides(instance.providesActionPlanResponseLocalRepository());
  }
}
