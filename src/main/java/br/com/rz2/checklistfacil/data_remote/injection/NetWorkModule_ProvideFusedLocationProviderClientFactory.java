/*
 * Gives Dagger a FusedLocationProviderClient made by
 * NetWorkModule.provideFusedLocationProviderClient from a Context. get() fetches the Context from
 * its provider and calls the module on every call, with no caching of its own. create and the
 * static method are the two ways callers reach the module.
 */
package br.com.rz2.checklistfacil.data_remote.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import com.google.android.gms.location.FusedLocationProviderClient;

import javax.inject.Provider;

/**
 * Dagger factory for NetWorkModule.provideFusedLocationProviderClient.
 */
public final class NetWorkModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final NetWorkModule module;

  private final Provider<Context> contextProvider;

  public NetWorkModule_ProvideFusedLocationProviderClientFactory(NetWorkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideFusedLocationProviderClient(module, contextProvider.get());
  }

  public static NetWorkModule_ProvideFusedLocationProviderClientFactory create(NetWorkModule module, Provider<Context> contextProvider) {
    return new NetWorkModule_ProvideFusedLocationProviderClientFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationProviderClient(NetWorkModule instance, Context context) {
    // A null result from the module throws NullPointerException here instead of reaching the class
    // that is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFusedLocationProviderClient(context));
  }
}
