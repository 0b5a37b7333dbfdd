/*
 * Builds SyncFilesHelper objects for Dagger: create only stores the Context provider, and each get
 * asks that provider for a Context and passes it to newInstance, so every call returns a new
 * helper.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class SyncFilesHelper_Factory implements Factory<SyncFilesHelper> {
  private final Provider<Context> contextProvider;

  public SyncFilesHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncFilesHelper get() {
    return newInstance(contextProvider.get());
  }

  public static SyncFilesHelper_Factory create(Provider<Context> contextProvider) {
    return new SyncFilesHelper_Factory(contextProvider);
  }

  public static SyncFilesHelper newInstance(Context context) {
    return new SyncFilesHelper(context);
  }
}
