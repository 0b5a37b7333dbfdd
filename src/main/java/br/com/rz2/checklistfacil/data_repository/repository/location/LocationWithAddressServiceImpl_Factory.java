/*
 * Creates LocationWithAddressServiceImpl for Dagger from four providers: Context,
 * FusedLocationProviderClient, Geocoder and LocationSyncPreferences. The factory holds only
 * providers, so no dependency is fetched until get() runs. get() then resolves all four and
 * delegates to newInstance, the one place that calls the service constructor. Each get() therefore
 * yields a new service instance.
 */
package br.com.rz2.checklistfacil.data_repository.repository.location;

import dagger.internal.Factory;

import android.content.Context;
import android.location.Geocoder;

import app.settings.LocationSyncPreferences;

import com.google.android.gms.location.FusedLocationProviderClient;

import javax.inject.Provider;

public final class LocationWithAddressServiceImpl_Factory implements Factory<LocationWithAddressServiceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  /**
   * Supplies the android.location.Geocoder that is handed to the service along with the fused
   * location client.
   */
  private final Provider<Geocoder> geocoderProvider;

  /**
   * Yields the LocationSyncPreferences object, which is passed as the fourth and last constructor
   * argument.
   */
  private final Provider<LocationSyncPreferences> userPreferencesRepositoryProvider;

  public LocationWithAddressServiceImpl_Factory(Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<LocationSyncPreferences> userPreferencesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
    this.geocoderProvider = geocoderProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public LocationWithAddressServiceImpl get() {
    // Providers are resolved in argument order: context, location client, geocoder, then
    // preferences. An exception from any provider stops the remaining lookups, and no service is
    // created.
    return newInstance(contextProvider.get(), fusedLocationProviderClientProvider.get(), geocoderProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static LocationWithAddressServiceImpl_Factory create(Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<LocationSyncPreferences> userPreferencesRepositoryProvider) {
    return new LocationWithAddressServiceImpl_Factory(contextProvider, fusedLocationProviderClientProvider, geocoderProvider, userPreferencesRepositoryProvider);
  }

  public static LocationWithAddressServiceImpl newInstance(Context context,
      FusedLocationProviderClient fusedLocationProviderClient, Geocoder geocoder,
      LocationSyncPreferences userPreferencesRepository) {
    return new LocationWithAddressServiceImpl(context, fusedLocationProviderClient, geocoder, userPreferencesRepository);
  }
}
