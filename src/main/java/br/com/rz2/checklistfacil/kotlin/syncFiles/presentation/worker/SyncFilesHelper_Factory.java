package br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker;

import Dh.d_2;

import android.content.Context;

import fj.a_2;

/**
 * Each get() resolves the Context from the provider at call time, so every call builds a new
 * SyncFilesHelper.
 */
public final class SyncFilesHelper_Factory implements d_2 {
  private final a_2<Context> contextProvider;

  public SyncFilesHelper_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncFilesHelper get() {
    return newInstance(contextProvider.get());
  }

  public static SyncFilesHelper_Factory create(a_2<Context> contextProvider) {
    return new SyncFilesHelper_Factory(contextProvider);
  }

  public static SyncFilesHelper newInstance(Context context) {
    return new SyncFilesHelper(context);
  }
}
