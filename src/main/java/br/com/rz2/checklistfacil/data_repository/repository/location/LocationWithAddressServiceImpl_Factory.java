package br.com.rz2.checklistfacil.data_repository.repository.location;

import Dh.d_2;

import android.content.Context;
import android.location.Geocoder;

import app.settings.LocationSyncPreferences;

import com.google.android.gms.location.FusedLocationProviderClient;

import fj.a_2;

/**
 * Supplies a context, fused location client, Geocoder and LocationSyncPreferences to
 * LocationWithAddressServiceImpl, and builds a new service on every get call.
 */
public final class LocationWithAddressServiceImpl_Factory implements d_2<LocationWithAddressServiceImpl> {
  private final a_2<Context> contextProvider;

  private final a_2<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  private final a_2<Geocoder> geocoderProvider;

  /**
   * Named userPreferencesRepositoryProvider, although it supplies LocationSyncPreferences.
   */
  private final a_2<LocationSyncPreferences> userPreferencesRepositoryProvider;

  public LocationWithAddressServiceImpl_Factory(a_2<Context> contextProvider,
      a_2<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      a_2<Geocoder> geocoderProvider,
      a_2<LocationSyncPreferences> userPreferencesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
    this.geocoderProvider = geocoderProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public LocationWithAddressServiceImpl get() {
    // All four providers are resolved per call, in constructor order: context, location client,
    // geocoder, preferences.
    return newInstance(contextProvider.get(), fusedLocationProviderClientProvider.get(), geocoderProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static LocationWithAddressServiceImpl_Factory create(a_2<Context> contextProvider,
      a_2<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      a_2<Geocoder> geocoderProvider,
      a_2<LocationSyncPreferences> userPreferencesRepositoryProvider) {
    return new LocationWithAddressServiceImpl_Factory(contextProvider, fusedLocationProviderClientProvider, geocoderProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Positional arguments must keep the same order as in create and get, because each parameter has
   * a distinct type that the constructor expects in this sequence.
   */
  public static LocationWithAddressServiceImpl newInstance(Context context,
      FusedLocationProviderClient fusedLocationProviderClient, Geocoder geocoder,
      LocationSyncPreferences userPreferencesRepository) {
    return new LocationWithAddressServiceImpl(context, fusedLocationProviderClient, geocoder, userPreferencesRepository);
  }
}
