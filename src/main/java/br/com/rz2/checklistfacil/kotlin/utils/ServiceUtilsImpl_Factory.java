package br.com.rz2.checklistfacil.kotlin.utils;

import Dh.d_2;

import android.content.Context;

import fj.a_2;

/**
 * Holds a provider rather than a Context, so the Context is fetched anew on each get().
 */
public final class ServiceUtilsImpl_Factory implements d_2 {
  private final a_2<Context> contextProvider;

  public ServiceUtilsImpl_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceUtilsImpl get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Unlike the stateless factories, this one is built per call because it carries its provider.
   */
  public static ServiceUtilsImpl_Factory create(a_2<Context> contextProvider) {
    return new ServiceUtilsImpl_Factory(contextProvider);
  }

  public static ServiceUtilsImpl newInstance(Context context) {
    return new ServiceUtilsImpl(context);
  }
}
