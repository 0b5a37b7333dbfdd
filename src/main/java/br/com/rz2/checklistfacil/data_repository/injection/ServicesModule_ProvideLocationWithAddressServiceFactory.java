/*
 * Builds a LocationWithAddressProvider for Dagger from four inputs, an Android Context, a
 * FusedLocationProviderClient, an Android Geocoder and LocationSyncPreferences, all passed to
 * ServicesModule.provideLocationWithAddressService. create() stores the module and the four
 * providers. get() resolves them and calls the static helper. This is the only factory here that
 * takes a Google Play services location client; the plain location service factory needs only a
 * Context.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.settings.LocationSyncPreferences;

import location.LocationWithAddressProvider;

import android.content.Context;
import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;

import javax.inject.Provider;

public final class ServicesModule_ProvideLocationWithAddressServiceFactory implements Factory<LocationWithAddressProvider> {
  private final ServicesModule module;

  private final Provider<Context> contextProvider;

  /**
   * Google Play services fused location client, passed as the second module argument.
   */
  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  /**
   * Android Geocoder, passed third.
   */
  private final Provider<Geocoder> geocoderProvider;

  /**
   * Supplies LocationSyncPreferences, passed last to the module method.
   */
  private final Provider<LocationSyncPreferences> userPreferencesRepositoryProvider;

  public ServicesModule_ProvideLocationWithAddressServiceFactory(ServicesModule module,
      Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<LocationSyncPreferences> userPreferencesRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
    this.geocoderProvider = geocoderProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public LocationWithAddressProvider get() {
    // Providers run in the order Context, location client, Geocoder, preferences. An exception
    // from any of them skips the rest, and the module is not called.
    return provideLocationWithAddressService(module, contextProvider.get(), fusedLocationProviderClientProvider.get(), geocoderProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static ServicesModule_ProvideLocationWithAddressServiceFactory create(ServicesModule module,
      Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<LocationSyncPreferences> userPreferencesRepositoryProvider) {
    return new ServicesModule_ProvideLocationWithAddressServiceFactory(module, contextProvider, fusedLocationProviderClientProvider, geocoderProvider, userPreferencesRepositoryProvider);
  }

  public static LocationWithAddressProvider provideLocationWithAddressService(
      ServicesModule instance, Context context, FusedLocationProviderClient fusedLocationProviderClient,
      Geocoder geocoder, LocationSyncPreferences userPreferencesRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // no injection site receives a null LocationWithAddressProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationWithAddressService(context, fusedLocationProviderClient, geocoder, userPreferencesRepository));
  }
}
