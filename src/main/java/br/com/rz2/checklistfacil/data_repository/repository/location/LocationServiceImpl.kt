/*
 * Supplies the device location as a flow backed by the fused location provider. getLastLocation
 * checks permission and starts a last-known-location request, then collects a state flow that the
 * request's success listener writes to, so collectors get the current value and every later one.
 * The class also extends Service but returns no binder, so it cannot be bound.
 */
package br.com.rz2.checklistfacil.data_repository.repository.location

import location.LocationService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import android.Manifest
import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.IBinder
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import core.result.AppError

class LocationServiceImpl(
    private val context: Context,
    private val fusedLocationClient: FusedLocationProviderClient,
) : Service(), LocationService {

    private var locationCallback: LocationCallback? = null
    /**
     * Starts as a Location whose provider name is "null", so a collector gets that value before
     * any fix arrives. Only non-null results from the provider replace it.
     */
    private val _lastLocationUpdateFlow = MutableStateFlow(Location("null"))

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun createLocationCallback() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: com.google.android.gms.location.LocationResult) {
                super.onLocationResult(locationResult)
                // Obter a última localização disponível
                onLocationChanged(locationResult.lastLocation)
            }
        }
    }

    private fun onLocationChanged(lastLocation: Location?) {

    }

    @SuppressLint("MissingPermission")
    fun getLastLocation(): Flow<Location> = flow {
        // Throws before anything is emitted when permission is missing. Otherwise it only starts
        // an asynchronous request, so the first emission may be the earlier state value, with the
        // fetched location following.
        getLastLocationFlow()
        getLastLocationUpdateFlow().collect {
            emit(it)
        }
    }

    fun getLastLocationFlow() {
        // Throws only when both fine and coarse location are denied; granting either one lets the
        // request go ahead.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            throw AppError.PermissionDenied(IllegalAccessException("Location permission not granted"))
        }
        fusedLocationClient
            .lastLocation
            .addOnSuccessListener { location: Location? ->
                if (location != null) {
                    _lastLocationUpdateFlow.value = location
                }
            }.addOnFailureListener {
                // A failed request is only logged, so the flow keeps its previous value and
                // collectors see no error.
                Log.w("LocationServiceImpl", "Last location request failed", AppError.LocationFailure(it))
            }
    }

    fun getLastLocationUpdateFlow(): StateFlow<Location> {
        return _lastLocationUpdateFlow
    }


}
