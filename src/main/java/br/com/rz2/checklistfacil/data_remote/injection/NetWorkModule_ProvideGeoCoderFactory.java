/*
 * Gives Dagger a Geocoder built by NetWorkModule.provideGeoCoder from a Context that is pulled
 * from its provider on each get(); this factory caches nothing.
 */
package br.com.rz2.checklistfacil.data_remote.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import android.location.Geocoder;

import javax.inject.Provider;

/**
 * Dagger factory for NetWorkModule.provideGeoCoder.
 */
public final class NetWorkModule_ProvideGeoCoderFactory implements Factory<Geocoder> {
  private final NetWorkModule module;

  private final Provider<Context> contextProvider;

  public NetWorkModule_ProvideGeoCoderFactory(NetWorkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    return provideGeoCoder(module, contextProvider.get());
  }

  public static NetWorkModule_ProvideGeoCoderFactory create(NetWorkModule module, Provider<Context> contextProvider) {
    return new NetWorkModule_ProvideGeoCoderFactory(module, contextProvider);
  }

  public static Geocoder provideGeoCoder(NetWorkModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGeoCoder(context));
  }
}
