package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import Dh.c_2;
import Dh.d_2;

import android.content.Context;

import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository;

import fj.a_2;

/**
 * Supplies the action repository, resolving a Context from its provider on each get() and handing
 * it to the module.
 */
public final class ValidationModule_ProvidesActionLocalRepositoryFactory implements d_2 {
  private final ValidationModule module;

  private final a_2<Context> contextProvider;

  public ValidationModule_ProvidesActionLocalRepositoryFactory(ValidationModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActionLocalRepository get() {
    // The context is read at each call, so the repository is built against whatever the provider
    // holds at that moment.
    return providesActionLocalRepository(module, contextProvider.get());
  }

  public static ValidationModule_ProvidesActionLocalRepositoryFactory create(ValidationModule module,
      a_2<Context> contextProvider) {
    return new ValidationModule_ProvidesActionLocalRepositoryFactory(module, contextProvider);
  }

  public static ActionLocalRepository providesActionLocalRepository(ValidationModule instance,
      Context context) {
    // Whatever the module builds from the given context passes through c_2.d before reaching
    // callers.
    return c_2.d(instance.providesActionLocalRepository(context));
  }
}
