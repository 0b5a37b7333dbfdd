/*
 * Runs one location capture on the fused location provider. A search streams high-accuracy fixes
 * and keeps the most accurate one, ending early when a fix is within 100 m or otherwise after 10
 * seconds. The chosen fix, or a fallback, is then reverse-geocoded and handed to the registered
 * LocationCallback. init must run before anything else, since the context, client and preferences
 * are lateinit. Timeouts and geocoder results are handled on the main thread, and the shared
 * isCancelled flag decides whether a late result may still reach the callback.
 */
package location3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import network.LocalPreferences
import java.util.Locale

object LocationCapture {
    private lateinit var appContext: Context
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var sessionManager: LocalPreferences

    /**
     * Kept across searches, so startSearch(null) reuses the listener registered earlier.
     */
    private var callback: LocationCallback? = null

    // Internal state
    private var locationCallback: com.google.android.gms.location.LocationCallback? = null
    /**
     * Fix with the smallest accuracy radius seen in the current search; cleared when a search
     * starts and when it ends.
     */
    private var bestLocation: Location? = null
    /**
     * Request for the provider's last known fix, issued when updates start and read only once the
     * search ends.
     */
    private var lastLocationTask: Task<Location>? = null
    /**
     * searchJob is the 10-second search timeout, geocodeJob runs the blocking geocoder below
     * Android 13, and addressJob is the 10-second limit on address resolution.
     */
    private var searchJob: Job? = null
    private var geocodeJob: Job? = null
    private var addressJob: Job? = null
    /**
     * Set by cancelAll and by the address timeout; geocoder results and the address timeout check
     * it on the main thread, so answers arriving while it is set are dropped.
     */
    private var isCancelled: Boolean = false

    /**
     * Replaced as a whole by updateState; startSearch reads isSearching to ignore a second start
     * while one runs.
     */
    private val _state = MutableStateFlow(LocationState())
    private val state = _state.asStateFlow()

    private var updateIntervalMs: Long = 1000L
    private var minUpdateIntervalMs: Long = 500L

    /**
     * Keeping the application context rather than the one passed means this object holds no
     * Activity.
     */
    @JvmStatic
    fun init(context: Context, updateIntervalMs: Long, minUpdateIntervalMs: Long) {
        this.appContext = context.applicationContext
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(appContext)
        this.updateIntervalMs = updateIntervalMs
        this.minUpdateIntervalMs = minUpdateIntervalMs
        this.sessionManager = LocalPreferences(context)

    }

    /**
     * From Android 9 the single system switch is read; before that, location counts as on if the
     * GPS or network provider is enabled. An exception reads as off, which makes findBestLocation
     * skip every fallback.
     */
    private fun isLocationEnabled(): Boolean {
        return try {
            val locationManager =
                appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                locationManager.isLocationEnabled
            } else {
                val gps =
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val network =
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                gps || network
            }
        } catch (_: Exception) {
            false
        }
    }


    /**
     * Either fine or coarse permission is enough.
     */
    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * The callback is stored before the isSearching check, so even an ignored call swaps the
     * listener that gets the running search's result.
     */
    @JvmStatic
    fun startSearch(callback: LocationCallback?) {
        if (callback != null) {
            this.callback = callback
        }
        if (_state.value.isSearching) {
            return
        }
        if (!hasLocationPermission()) {
            fail("Location permission not granted")
            return
        }
        requestUpdates()
    }

    // Stops any running capture and resets the state
    @JvmStatic
    fun stopSearch() {
        // cancelAll sets isCancelled so pending geocoder answers are dropped; updateState with no
        // arguments then leaves an idle, empty state without calling the callback.
        cancelAll()
        updateState()
    }

    private fun requestUpdates() {
        Log.i("Location", "Starting location capture")

        bestLocation = null
        isCancelled = false
        updateState(isSearching = true)

        locationCallback = object : com.google.android.gms.location.LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                val loc = result.lastLocation ?: return
               considerLocation(loc)
            }
        }

        try {
            // Checked again because registering updates without permission throws; fail also
            // resets isSearching, so a later startSearch can retry.
            if (!hasLocationPermission()) {
                fail("Location permission not granted")
                return
            }

            // With the default intervals, a fix is wanted each second and accepted no faster than
            // every 500 ms.
            val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, updateIntervalMs)
                .setMinUpdateIntervalMillis(minUpdateIntervalMs)
                .build()

            // Results are delivered on the main looper, the same thread the timeout and geocoder
            // handlers run on.
            fusedLocationClient.requestLocationUpdates(request, locationCallback!!, appContext.mainLooper)
            // The provider's last fix is asked for now, so it has arrived by the time the timeout
            // falls back to it.
            lastLocationTask = fusedLocationClient.lastLocation

            // Start timeout job
            searchJob?.cancel()
            // Ten seconds after the start, finishCapture works with whatever was gathered, unless
            // an accurate fix already ended the search and cancelled this job.
            searchJob = CoroutineScope(Dispatchers.Main).launch {
                delay(10_000L)
                Log.i("Location", "Timeout reached")
                finishCapture()
            }

        } catch (e: SecurityException) {
            fail("Location permission denied: ${e.message}")
        } catch (e: Exception) {
            fail("Exception: ${e.message}")
        }
    }

    private fun considerLocation(location: Location) {
        Log.i("Location", "Verifying location accuracy...")
        // A smaller accuracy value is a tighter radius in metres. Example: fixes of 250 m and then
        // 140 m are kept in turn without finishing, a later 300 m is ignored, and an 80 m fix
        // replaces them and ends the search at once.
        if (bestLocation == null || location.accuracy < bestLocation!!.accuracy) {
            bestLocation = location
            if (location.accuracy <= 100) {
                Log.i("Location", "Good accuracy found")
                // Good enough accuracy; finish early
                finishCapture()
            }
        }
    }

    /**
     * Coordinates are published at once; the address then has its own 10-second limit, so the
     * callback comes roughly 20 s after the start at most.
     */
    private fun completeCapture(location: Location) {
        Log.i("Location", "Finishing location capture at ${location.latitude}:${location.longitude}")
        updateState(
            isSearching = false,
            latitude = location.latitude,
            longitude = location.longitude,
            accuracy = location.accuracy
        )
        // Saved for fallback fixes as well, so the next search that sees no fix can reuse them.
        sessionManager.lastKnownLatitude = location.latitude
        sessionManager.lastKnownLongitude = location.longitude

        // Timeout pour le géocodeur (10 secondes)
        addressJob = CoroutineScope(Dispatchers.Main).launch {
            delay(10_000L)
            // Fires only if the geocoder has not answered in 10 s; setting isCancelled makes a
            // later geocoder answer be dropped, so the callback is not called twice.
            if (!isCancelled) {
                Log.i("Location", "Geocoder timeout reached - returning coordinates without address")
                geocodeJob?.cancel()
                geocodeJob = null
                isCancelled = true
                callback?.onLocationCaptured(null, location.latitude.toString(), location.longitude.toString())
            }
        }

        // The answer is handled on the main thread, and whichever of it and the timeout comes
        // first decides what the callback receives.
        reverseGeocode(location.latitude, location.longitude) { address ->
            val addr = address?.getAddressLine(0)
            Log.i("Location", "Address resolved: ${addr ?: "none"}")
            
            // Annuler le timeout du géocodeur
            addressJob?.cancel()
            addressJob = null
            
            // An answer with no address still ends the capture with coordinates alone, and the
            // state then keeps no address.
            if (!isCancelled) {
                if (address != null) {
                    updateState(
                        isSearching = false,
                        latitude = location.latitude,
                        longitude = location.longitude,
                        accuracy = location.accuracy,
                        address = address
                    )
                    callback?.onLocationCaptured(address, location.latitude.toString(), location.longitude.toString())
                } else {
                    Log.i("Location", "Address not found - returning coordinates only")
                    callback?.onLocationCaptured(null, location.latitude.toString(), location.longitude.toString())
                }
            }
        }
    }

    private fun finishCapture() {
        // When called from the search timeout, cancelAll cancels that very coroutine, but nothing
        // below suspends, so the function still runs to its end.
        cancelAll()

        // Cleared again after cancelAll so the geocoding started by completeCapture is not
        // discarded.
        isCancelled = false
        // Must be read before bestLocation is cleared below, or the stream's best fix would always
        // be skipped.
        val best = findBestLocation()
        bestLocation = null
        updateState(isSearching = false)

        if (best != null) {
            completeCapture(best)
        } else {
            fail("Location not found")
        }
    }

    /**
     * Tries in order the best streamed fix, the provider's last fix, then coordinates saved by an
     * earlier capture; null makes finishCapture fail.
     */
    private fun findBestLocation(): Location? {
        // Strategy 1: use best accurate location from stream
        if (bestLocation != null) {
            Log.i("Location", "Best location found")
            return bestLocation
        }

        // If GPS/location provider service is disabled, skip provider fallbacks and
        // use neither the provider's last fix nor shared prefs.
        if (!isLocationEnabled()) {
            // Saved coordinates are skipped too, so with location off a search that saw no fix
            // fails.
            Log.i("Location", "GPS provider is disabled, skipping fallbacks")
            return null
        }

        try {
            // The catch below only logs, so a missing permission still lets the saved coordinates
            // be tried.
            if (!hasLocationPermission()) throw SecurityException("Location permission not granted")
            // Reads the last fix asked for when the search started, without waiting, as this runs
            // on the main thread; a task not finished yet counts as no fix, a failed one throws.
            val lastFine = lastLocationTask?.takeIf { it.isComplete }?.result
            if (lastFine != null) {
                Log.i("Location", "Using last location from provider")
                return lastFine
            } else {
                Log.i("Location", "No last location from provider; trying shared prefs fallback")
            }
        } catch (se: SecurityException) {
            Log.w("Location", "lastLocation access without permission: ${se.message}")
        } catch (e: Exception) {
            Log.w("Location", "Exception while fetching last location: ${e.message}")
        }
        // Strategy 2: check shared preferences for last location
        val savedLat = sessionManager.lastKnownLatitude
        val savedLon = sessionManager.lastKnownLongitude

        Log.i("Location", "Shared prefs are set to $savedLat:$savedLon")

        // A 0.0 in either coordinate is read as nothing saved.
        if (savedLat == 0.0 || savedLon == 0.0) {
            Log.i("Location", "No location could be found, fallback to null")
            return null
        }

        Log.i("Location", "Using last location from shared prefs")

        // Only latitude and longitude are set on this location.
        val fallbackLocation = Location("shared_prefs")
        fallbackLocation.latitude = savedLat
        fallbackLocation.longitude = savedLon
        return fallbackLocation
    }

    /**
     * Through updateState's defaults this also clears isSearching and any coordinates, leaving
     * only the message.
     */
    private fun fail(message: String) {
        Log.i("Location", "Finishing location capture with error $message")
        updateState(error = message)
        callback?.onLocationFailed()
    }

    /**
     * Removal is only attempted while permission is held; otherwise the reference is just dropped.
     */
    private fun cancelAll() {
        locationCallback?.let { cb ->
            if (hasLocationPermission()) {
                try {
                    fusedLocationClient.removeLocationUpdates(cb)
                } catch (se: SecurityException) {
                    Log.w("Location", "removeLocationUpdates without permission: ${se.message}")
                }
            }
        }
        locationCallback = null
        searchJob?.cancel()
        searchJob = null  
        geocodeJob?.cancel()
        geocodeJob = null
        addressJob?.cancel()
        addressJob = null
        // Left set so geocoder answers still in flight are dropped; finishCapture clears it when
        // it goes on to geocode.
        isCancelled = true
    }

    /**
     * Every argument not passed reverts to its default, so each call replaces the whole state
     * instead of patching it.
     */
    private fun updateState(
        isSearching: Boolean = false,
        latitude: Double? = null,
        longitude: Double? = null,
        accuracy: Float? = null,
        address: Address? = null,
        error: String? = null
    ) {
        _state.value = LocationState(
            isSearching = isSearching,
            latitude = latitude,
            longitude = longitude,
            accuracy = accuracy,
            address = address,
            error = error
        )
    }

    private fun reverseGeocode(lat: Double, lon: Double, callback: (Address?) -> Unit) {
        // Android 13 and later use the asynchronous geocoder listener; older versions run the
        // blocking call on the IO dispatcher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                val geocoder = Geocoder(appContext, Locale.getDefault())
                geocoder.getFromLocation(lat, lon, 1) { addresses ->
                    Log.i("Location", "Geocoder callback received: ${addresses.size} addresses")
                    // The result is posted to the main thread, where isCancelled is checked and
                    // the callback runs.
                    CoroutineScope(Dispatchers.Main).launch {
                        if (!isCancelled) {
                            callback(addresses.firstOrNull())
                        } else {
                            Log.i("Location", "Geocoder callback ignored due to cancellation")
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("Location", "Geocoder error: ${e.message}", e)
                // A failing request is reported as no address on the main thread, without the
                // isCancelled check.
                CoroutineScope(Dispatchers.Main).launch {
                    callback(null)
                }
            }
        } else {
            // Only this branch stores geocodeJob for the address timeout to cancel; on the other
            // branch only isCancelled stops a late answer.
            geocodeJob = CoroutineScope(Dispatchers.IO).launch {
                val addr = try {
                    // An error or timeout becomes a null address, which completeCapture reports as
                    // coordinates only.
                    withTimeout(10_000L) {
                        val geocoder = Geocoder(appContext, Locale.getDefault())
                        @Suppress("DEPRECATION")
                        val list = geocoder.getFromLocation(lat, lon, 1)
                        list?.firstOrNull()
                    }
                } catch (e: Exception) {
                    Log.e("Location", "Geocoder error: ${e.message}", e)
                    null
                }
                withContext(Dispatchers.Main) {
                    if (!isCancelled) {
                        Log.i("Location", "Geocoder result: ${if (addr != null) "found" else "not found"}")
                        callback(addr)
                    } else {
                        Log.i("Location", "Geocoder result ignored due to cancellation")
                    }
                }
            }
        }
    }

    interface LocationCallback {
        /**
         * Always called on the main thread; coordinates are the Double values as text, and address
         * is null when geocoding failed, found nothing or timed out.
         */
        fun onLocationCaptured(address: Address?, latitude: String, longitude: String)
        /**
         * Called by fail: when permission is missing, the request throws, or no location was
         * found.
         */
        fun onLocationFailed()
    }
}
