/*
 * Builds an InAppUpdateValidator for injection from an Android Context and an
 * InAppUpdatePreferences. get() resolves both from their providers, the context first, then passes
 * them with the stored PersistenceModule to the static provideInAppUpdateValidator, which throws
 * NullPointerException if the module returns null. Every get() repeats both lookups and the module
 * call, since no validator is kept.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.content.Context;

import app.settings.InAppUpdatePreferences;

import br.com.rz2.checklistfacil.data_repository.extras.InAppUpdateValidator;

import javax.inject.Provider;

public final class PersistenceModule_ProvideInAppUpdateValidatorFactory implements Factory<InAppUpdateValidator> {
  private final PersistenceModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the preferences argument; it is resolved after the context on each get().
   */
  private final Provider<InAppUpdatePreferences> preferencesRepositoryProvider;

  public PersistenceModule_ProvideInAppUpdateValidatorFactory(PersistenceModule module,
      Provider<Context> contextProvider,
      Provider<InAppUpdatePreferences> preferencesRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * Both providers are queried before the module runs, so a failure in either one stops the
   * validator from being built.
   */
  @Override
  public InAppUpdateValidator get() {
    return provideInAppUpdateValidator(module, contextProvider.get(), preferencesRepositoryProvider.get());
  }

  /**
   * Only stores the three arguments; neither provider is queried here.
   */
  public static PersistenceModule_ProvideInAppUpdateValidatorFactory create(PersistenceModule module,
      Provider<Context> contextProvider,
      Provider<InAppUpdatePreferences> preferencesRepositoryProvider) {
    return new PersistenceModule_ProvideInAppUpdateValidatorFactory(module, contextProvider, preferencesRepositoryProvider);
  }

  /**
   * Callers that already hold both values can use this without a factory instance. The result
   * passes through Preconditions.d and is cast back.
   */
  public static InAppUpdateValidator provideInAppUpdateValidator(PersistenceModule module,
      Context context, InAppUpdatePreferences preferencesRepository) {
    // A null from the module is not passed on, because the check throws NullPointerException
    // instead.
    return (InAppUpdateValidator) Preconditions.checkNotNullFromProvides(module.provideInAppUpdateValidator(context, preferencesRepository));
  }
}
