/*
 * Provides an ActionLocalRepository for Dagger from the validation module and an Android Context.
 * On each get() the context provider is queried first. The module then builds the repository from
 * that context, and Dagger's Preconditions check the result before it is returned.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.content.Context;

import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository;

import javax.inject.Provider;

public final class ValidationModule_ProvidesActionLocalRepositoryFactory implements Factory<ActionLocalRepository> {
  private final ValidationModule module;

  /**
   * Held as a provider rather than a Context, so the context is looked up only when get() runs and
   * not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public ValidationModule_ProvidesActionLocalRepositoryFactory(ValidationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActionLocalRepository get() {
    return providesActionLocalRepository(module, contextProvider.get());
  }

  public static ValidationModule_ProvidesActionLocalRepositoryFactory create(ValidationModule module,
      Provider<Context> contextProvider) {
    return new ValidationModule_ProvidesActionLocalRepositoryFactory(module, contextProvider);
  }

  public static ActionLocalRepository providesActionLocalRepository(ValidationModule instance,
      Context context) {
    // Whatever the module builds from the given context passes through Preconditions.checkNotNullFromProvides before reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.providesActionLocalRepository(context));
  }
}
