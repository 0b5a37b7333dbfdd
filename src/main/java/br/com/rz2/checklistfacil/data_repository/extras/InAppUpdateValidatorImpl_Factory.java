/*
 * Supplies InAppUpdateValidatorImpl objects from an Android Context provider and an in-app update
 * preferences provider. get() resolves both and passes them to newInstance, which calls the
 * validator constructor, so each call yields a new validator.
 */
package br.com.rz2.checklistfacil.data_repository.extras;

import dagger.internal.Factory;

import android.content.Context;

import app.settings.InAppUpdatePreferences;

import javax.inject.Provider;

public final class InAppUpdateValidatorImpl_Factory implements Factory<InAppUpdateValidatorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<InAppUpdatePreferences> preferencesRepositoryProvider;

  public InAppUpdateValidatorImpl_Factory(Provider<Context> contextProvider,
      Provider<InAppUpdatePreferences> preferencesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public InAppUpdateValidatorImpl get() {
    // The bound provider decides which Context is passed, application or otherwise; this factory
    // does not.
    return newInstance(contextProvider.get(), preferencesRepositoryProvider.get());
  }

  public static InAppUpdateValidatorImpl_Factory create(Provider<Context> contextProvider,
      Provider<InAppUpdatePreferences> preferencesRepositoryProvider) {
    return new InAppUpdateValidatorImpl_Factory(contextProvider, preferencesRepositoryProvider);
  }

  /**
   * Static entry point for building a validator from values already in hand.
   */
  public static InAppUpdateValidatorImpl newInstance(Context context,
      InAppUpdatePreferences preferencesRepository) {
    return new InAppUpdateValidatorImpl(context, preferencesRepository);
  }
}
