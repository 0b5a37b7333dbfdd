/*
 * Dagger factory that builds LocationServiceImpl from an Android Context and a
 * FusedLocationProviderClient, each held as a provider.
 */
package br.com.rz2.checklistfacil.data_repository.repository.location;

import dagger.internal.Factory;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import javax.inject.Provider;

public final class LocationServiceImpl_Factory implements Factory<LocationServiceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  public LocationServiceImpl_Factory(Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider) {
    this.contextProvider = contextProvider;
    this.fusedLocationClientProvider = fusedLocationClientProvider;
  }

  @Override
  public LocationServiceImpl get() {
    // The Context is obtained before the location client because Java evaluates arguments left to
    // right. Each get() call resolves both providers anew and constructs a separate service.
    return newInstance(contextProvider.get(), fusedLocationClientProvider.get());
  }

  public static LocationServiceImpl_Factory create(Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider) {
    return new LocationServiceImpl_Factory(contextProvider, fusedLocationClientProvider);
  }

  /**
   * The parameter order, context then client, matches the service constructor.
   */
  public static LocationServiceImpl newInstance(Context context,
      FusedLocationProviderClient fusedLocationClient) {
    return new LocationServiceImpl(context, fusedLocationClient);
  }
}
