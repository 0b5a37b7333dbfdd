/*
 * Builds FilePreferencesRepositoryImpl objects for Dagger. The factory keeps a Context provider,
 * and each get asks it for a Context and hands that Context to the repository constructor.
 */
package br.com.rz2.checklistfacil.data_repository.repository.preferences;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class FilePreferencesRepositoryImpl_Factory implements Factory {
  private final Provider<Context> contextProvider;

  public FilePreferencesRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FilePreferencesRepositoryImpl get() {
    // Nothing is cached, so every call constructs a fresh repository around whatever Context the
    // provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static FilePreferencesRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new FilePreferencesRepositoryImpl_Factory(contextProvider);
  }

  public static FilePreferencesRepositoryImpl newInstance(Context context) {
    return new FilePreferencesRepositoryImpl(context);
  }
}
