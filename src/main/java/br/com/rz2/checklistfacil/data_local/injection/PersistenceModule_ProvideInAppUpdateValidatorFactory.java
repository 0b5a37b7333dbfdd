package br.com.rz2.checklistfacil.data_local.injection;

import Dh.c_2;
import Dh.d_2;

import android.content.Context;

import app.settings.InAppUpdatePreferences;

import br.com.rz2.checklistfacil.data_repository.extras.InAppUpdateValidator;

import fj.a_2;

/**
 * Builds an InAppUpdateValidator from a Context and InAppUpdatePreferences, both taken from
 * providers. The module does the actual construction.
 */
public final class PersistenceModule_ProvideInAppUpdateValidatorFactory implements d_2 {
  private final PersistenceModule module;

  private final a_2<Context> contextProvider;

  private final a_2<InAppUpdatePreferences> preferencesRepositoryProvider;

  public PersistenceModule_ProvideInAppUpdateValidatorFactory(PersistenceModule module,
      a_2<Context> contextProvider,
      a_2<InAppUpdatePreferences> preferencesRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public InAppUpdateValidator get() {
    // Both providers are read on every call, in argument order: the context first, then the
    // preferences.
    return provideInAppUpdateValidator(module, contextProvider.get(), preferencesRepositoryProvider.get());
  }

  public static PersistenceModule_ProvideInAppUpdateValidatorFactory create(PersistenceModule module,
      a_2<Context> contextProvider,
      a_2<InAppUpdatePreferences> preferencesRepositoryProvider) {
    return new PersistenceModule_ProvideInAppUpdateValidatorFactory(module, contextProvider, preferencesRepositoryProvider);
  }

  /**
   * Callers that already hold both values can use this without a factory instance. The result
   * passes through c_2.d and is cast back.
   */
  public static InAppUpdateValidator provideInAppUpdateValidator(PersistenceModule module,
      Context context, InAppUpdatePreferences preferencesRepository) {
    return (InAppUpdateValidator) c_2.d(module.provideInAppUpdateValidator(context, preferencesRepository));
  }
}
