/*
 * Drives LocationCapture under Robolectric with a fake FusedLocationProviderClient, built as a
 * dynamic proxy and injected into its private static field. The location stream never reports a
 * fix. The capture therefore has to fall back to the last known location once its timeout passes,
 * and the test checks that the callback gets those coordinates as text rather than a failure.
 */
package location3

import android.Manifest
import android.app.Application
import android.location.Address
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The location search that gives up on the stream after 10 s and falls back to an earlier fix. */
@RunWith(RobolectricTestRunner::class)
class LocationCaptureTest {

    @Test
    fun aSearchThatTimesOutWithNoStreamFixUsesTheProvidersLastFixInsteadOfFailing() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationCapture.init(app, 1000L, 500L)
        val cached = Location("fused").apply { latitude = -23.55; longitude = -46.63 }
        // Like the real client, the stream sends nothing and each ask for the last fix answers a
        // moment later on the main thread.
        val client = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
            if (method.name == "getLastLocation") {
                // The result is set from a message posted to the main thread, so it arrives only
                // when the looper is advanced below.
                TaskCompletionSource<Location>().also { source -> Handler(Looper.getMainLooper()).post { source.setResult(cached) } }.task
            } else {
                // Every other client call, including the request for updates, completes at once
                // with a null result.
                Tasks.forResult(null)
            }
        }
        // The field is static, so passing null as the target replaces the client for every user of
        // LocationCapture.
        LocationCapture::class.java.getDeclaredField("fusedLocationClient").apply { isAccessible = true }.set(null, client)
        var result: String? = null

        LocationCapture.startSearch(object : LocationCapture.LocationCallback {
            override fun onLocationCaptured(address: Address?, latitude: String, longitude: String) { result = "$latitude:$longitude" }
            override fun onLocationFailed() { result = "failed" }
        })
        // Advances 21 s of main-looper time, which passes the 10 s timeout and runs the posted
        // last-fix answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        // Stops the search so nothing from it outlives the test.
        LocationCapture.stopSearch()

        assertEquals("-23.55:-46.63", result)
    }
}
