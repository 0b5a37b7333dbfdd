package br.com.rz2.checklistfacil.data_repository.repository.preferences;

import Dh.d_2;

import android.content.Context;

import fj.a_2;

/**
 * Builds a FilePreferencesRepositoryImpl from a provided Context; every get() call constructs a
 * new instance rather than reusing one.
 */
public final class FilePreferencesRepositoryImpl_Factory implements d_2 {
  private final a_2<Context> contextProvider;

  public FilePreferencesRepositoryImpl_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FilePreferencesRepositoryImpl get() {
    // The Context is fetched from the provider at call time, not at factory construction.
    return newInstance(contextProvider.get());
  }

  public static FilePreferencesRepositoryImpl_Factory create(a_2<Context> contextProvider) {
    return new FilePreferencesRepositoryImpl_Factory(contextProvider);
  }

  public static FilePreferencesRepositoryImpl newInstance(Context context) {
    return new FilePreferencesRepositoryImpl(context);
  }
}
