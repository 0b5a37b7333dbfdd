/*
 * Produces one device location paired with a reverse-geocoded address as a cold Flow. It checks
 * location permission, asks the fused provider for its last location, and polls for up to 20
 * seconds until that location arrives. If no fix arrives, it falls back to coordinates saved in
 * LocationSyncPreferences. A real fix is saved there first, so it can serve as the fallback on a
 * later call. Either path geocodes through getAddress and emits through emitLocation.
 */
package br.com.rz2.checklistfacil.data_repository.repository.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.settings.LocationSyncPreferences
import com.google.android.gms.location.FusedLocationProviderClient
import core.result.AppError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import location.LocationWithAddressProvider
import location2.LocationWithAddress

class LocationWithAddressServiceImpl(
    private val context: Context,
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val geocoder: Geocoder,
    private val userPreferencesRepository : LocationSyncPreferences
) : LocationWithAddressProvider {

    /**
     * The GPS provider state is read at the moment of each call, not cached, and is stamped into
     * every emitted LocationWithAddress.
     */
    fun isGPSEnabled(): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Emits exactly one value per call, pairing the given location with the current GPS state
     * whether or not geocoding succeeded.
     */
    private suspend fun emitLocation(
        flowCollector: FlowCollector<LocationWithAddress>,
        address: Address?,
        currentLocation: Location?
    ) {
        if (address != null) {
            val locationWithAddress = LocationWithAddress(currentLocation, address, isGPSEnabled())
            flowCollector.emit(locationWithAddress)
        } else {
            // Without an address the default value of the address is used
            flowCollector.emit(LocationWithAddress(currentLocation, isGpsEnabled = isGPSEnabled()))
        }
    }

    /**
     * Turns both Geocoder APIs into one suspending call that asks for at most one result and
     * yields the first address or null.
     */
    private suspend fun getAddress(
        currentLatitude: Double,
        currentLongitude: Double
    ): Address? = suspendCoroutine<Address?> {

        // From API 33 the listener-based lookup is used, and both its success and its error
        // callbacks resume the coroutine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val addressListener = object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    it.resume(addresses.firstOrNull())
                }

                override fun onError(errorMessage: String?) {
                    it.resume(null)
                }
            }
            geocoder.getFromLocation(currentLatitude, currentLongitude, 1, addressListener)
        } else {
            // Below API 33 the blocking lookup runs inside the coroutine, and any exception is
            // printed and turned into a null result.
            try{
                val addressList = geocoder.getFromLocation(currentLatitude, currentLongitude, 1)

                addressList?.let { list ->
                    it.resume(list[0])
                } ?: it.resume(null)
            } catch (e: Exception) {
                e.printStackTrace()
                it.resume(null)
            }
        }

    }


    /**
     * The body runs again on each collection, and each run either emits once or throws an
     * AppError.
     */
    override fun getLocationWithAddress(): Flow<LocationWithAddress> = flow {

        val permissionState1 = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val permissionState2 = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // The check runs before any location request, so a missing permission fails the flow at
        // once.
        if (!(permissionState1 || permissionState2)) {
            throw AppError.LocationPermissionError(Throwable("Must have location Permission"))
        }

        var currentLocation: Location? = null

        // The success listener sets currentLocation asynchronously, and the loop below only sees
        // that value by polling the captured variable.
        fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
            currentLocation = location
        }

        var locationNull = true
        var seconds = 0
        // Checks happen after each one-second delay, so a location arriving at 3.4 seconds is
        // noticed after the fourth delay, when seconds is 4.
        val maximumWaitTime = 20

        // Polls once per second until the last location arrives or the wait time is over
        while (locationNull && seconds < maximumWaitTime) {
            delay(1000)
            seconds++

            if (currentLocation != null) {
                locationNull = false
            }
        }

        val currentLatitude = currentLocation?.latitude
        val currentLongitude = currentLocation?.longitude

        // This branch runs on timeout, or when the fix lacks coordinates, and uses the saved
        // coordinates instead.
        if (locationNull || currentLatitude == null || currentLongitude == null) {

            val lastKnownLatitude = userPreferencesRepository.lastKnownLatitude
            val lastKnownLongitude = userPreferencesRepository.lastKnownLongitude

            // A saved value of exactly 0.0 counts as never stored, so either coordinate being zero
            // ends the flow with LocationNotFoundError.
            if(lastKnownLatitude == 0.0 || lastKnownLongitude == 0.0)
                throw AppError.LocationNotFoundError(Throwable("Location not found in 20 seconds"))

            val address = getAddress(lastKnownLatitude,lastKnownLongitude)
            val currentLocation = Location("").apply {
                this.latitude = lastKnownLatitude
                this.longitude = lastKnownLongitude
            }

            emitLocation(this, address, currentLocation)
        } else {

            // The fix is saved before geocoding, so a later timeout can fall back to it even if
            // this lookup returns no address.
            userPreferencesRepository.saveLastKnownLatitude(currentLatitude)
            userPreferencesRepository.saveLastKnownLongitude(currentLongitude)

            val address = getAddress(currentLatitude,currentLongitude)
            emitLocation(this, address, currentLocation)
        }

    }
}
