/*
 * Builds ServiceUtilsImpl objects for Dagger. create only stores the Context provider; each get
 * then pulls a Context from it and passes it to newInstance, so every call returns a new
 * ServiceUtilsImpl.
 */
package br.com.rz2.checklistfacil.kotlin.utils;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class ServiceUtilsImpl_Factory implements Factory<ServiceUtilsImpl> {
  private final Provider<Context> contextProvider;

  public ServiceUtilsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceUtilsImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ServiceUtilsImpl_Factory create(Provider<Context> contextProvider) {
    return new ServiceUtilsImpl_Factory(contextProvider);
  }

  public static ServiceUtilsImpl newInstance(Context context) {
    return new ServiceUtilsImpl(context);
  }
}
