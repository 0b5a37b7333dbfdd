/*
 * Attaches a bare Fragment to a set-up FragmentActivity, calls requestFineLocation for that
 * fragment, then asks Robolectric which permissions the activity last requested. The callbacks do
 * nothing; the test only checks that the system prompt asked for fine location.
 */
package location3

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.common.PermissionCallback
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Asking for the location permission from a screen that is already shown. */
@RunWith(RobolectricTestRunner::class)
class PermissionRequesterTest {

    @Test
    fun askingForLocationFromAShownScreenPromptsForThePermissionInsteadOfCrashing() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Fragment()
        // commitNow attaches the fragment synchronously, so it is already added to the shown
        // activity when the request is made.
        activity.supportFragmentManager.beginTransaction().add(screen, "screen").commitNow()

        requestFineLocation(screen, object : PermissionCallback {
            override fun onGranted() {}
            override fun onDenied() {}
        })

        // Reads the permissions from the activity's last recorded request, so the test fails if no
        // request reached the activity.
        assertArrayEquals(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions
        )
    }
}
