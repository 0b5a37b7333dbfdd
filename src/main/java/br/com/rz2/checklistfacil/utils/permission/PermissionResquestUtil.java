/*
 * Checks whether location or camera permission is already held and, when it is not, either hands
 * the caller's launcher to a listener so a rationale can be shown first, or launches the system
 * request itself. Each check returns true only when the permission is granted at call time. A
 * false result means a request or rationale is now pending, and the user's answer arrives later
 * through the launcher's callback, not through this return value.
 */
package br.com.rz2.checklistfacil.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResultLauncher;

public class PermissionResquestUtil {

    /**
     * Called when the platform reports that a rationale should be shown; it receives the same
     * launcher so the implementer can call launch after explaining why the permission is needed.
     */
    public interface PermissionResquestUtilListener {

        void onRequestPermissionRationaleNeeded(ActivityResultLauncher<String[]> requestPermissionLauncher);
    }

    /**
     * Location counts as granted only if both fine and coarse are held; if either is missing, both
     * are requested together. The listener is called without a null check, so it must be non-null
     * whenever a rationale may be needed.
     */
    public static boolean isPermissionForLocationGranted(Activity activity, ActivityResultLauncher<String[]> requestPermissionLauncher, PermissionResquestUtilListener permissionResquestUtilListener) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)){
                // A rationale has to be shown before asking again.
                permissionResquestUtilListener.onRequestPermissionRationaleNeeded(requestPermissionLauncher);
            } else {
                // Ask for the permissions directly.
                requestPermissionLauncher.launch(
                        new String[] {
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        }
                );
            }
            // False is returned in both branches, so callers should wait for the launcher result
            // before using location.
            return false;
        }
        return true;
    }

    /**
     * Same flow as the location check, but for the single camera permission.
     */
    public static boolean isPermissionForCameraGranted(Activity activity, ActivityResultLauncher<String[]> requestPermissionLauncher, PermissionResquestUtilListener permissionResquestUtilListener) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                // A rationale has to be shown before asking again.
                permissionResquestUtilListener.onRequestPermissionRationaleNeeded(requestPermissionLauncher);
            } else {
                // Ask for the permission directly.
                requestPermissionLauncher.launch(
                        new String[] {
                                Manifest.permission.CAMERA
                        }
                );
            }
            return false;
        }

        return true;

    }
}
