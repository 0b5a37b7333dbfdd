package permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.common.PermissionCallback

/**
 * Phone state access, which reading the mobile network type needs.
 */
object PermissionHelper {

    private const val REQUEST_READ_PHONE_STATE = 1249

    /**
     * Granted: the callback hears it at once. Not granted: the system prompt is asked for and the
     * callback hears a denial for now; a later call sees the user's answer.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun requestPermission(fragment: Fragment, callback: PermissionCallback) {
        val state = ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.READ_PHONE_STATE)
        if (state == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted()
        } else {
            fragment.requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), REQUEST_READ_PHONE_STATE)
            callback.onDenied()
        }
    }
}
