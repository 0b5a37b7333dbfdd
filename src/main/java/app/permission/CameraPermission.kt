/*
 * Shows the camera-permission dialog with the modifier and the current Android context, then turns
 * its PermissionResult into one of two caller callbacks. Both callbacks default to doing nothing,
 * so callers can leave either one out.
 */
package app.permission

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import ui.permissions.PermissionResult
import ui.permissions.CameraPermissionDialog

@Composable
fun RequestCameraPermissionToTakePhoto(
    modifier: Modifier = Modifier,
    onPermissionGranted: () -> Unit = {},
    onPermissionDenied: () -> Unit = {}
) {
    // Read during composition, so this must run inside a composable.
    val context = LocalContext.current
    CameraPermissionDialog(
        modifier = modifier,
        context = context,
        onResult = { permissionResult ->
            when (permissionResult) {
                is PermissionResult.PermissionGranted -> {
                    onPermissionGranted()
                }
                is PermissionResult.PermissionDenied -> {
                    onPermissionDenied()
                }
            }
        }
    )
}
