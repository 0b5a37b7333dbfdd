/*
 * Builds location services on the fused location provider from Google Play services. The plain
 * service gets its client from the Context inside the method, while the address service is given a
 * client, a Geocoder and location-sync preferences by the caller.
 */
package br.com.rz2.checklistfacil.data_repository.injection

import android.content.Context
import android.location.Geocoder
import br.com.rz2.checklistfacil.data_repository.repository.location.LocationServiceImpl
import br.com.rz2.checklistfacil.data_repository.repository.location.LocationWithAddressServiceImpl
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import location.LocationWithAddressProvider
import app.settings.LocationSyncPreferences
import location.LocationService

class ServicesModule {
    fun provideLocationService(
        context: Context,
    ): LocationService {
        // The client is obtained here from the Context instead of being taken as a parameter,
        // unlike provideLocationWithAddressService.
        val client = LocationServices.getFusedLocationProviderClient(context)
        return LocationServiceImpl(context, client)
    }

    fun provideLocationWithAddressService(
        context: Context,
        fusedLocationProviderClient: FusedLocationProviderClient,
        geocoder: Geocoder,
        userPreferencesRepository: LocationSyncPreferences
    ): LocationWithAddressProvider {
        return LocationWithAddressServiceImpl(
            context,
            fusedLocationProviderClient,
            geocoder,
            userPreferencesRepository
        )
    }
}
