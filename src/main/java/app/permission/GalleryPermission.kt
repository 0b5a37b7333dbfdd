/*
 * Shows the file-permission dialog used to reach the gallery, passing the modifier and current
 * context, and sends a granted result to onPermissionGranted and a denied one to
 * onPermissionDenied.
 */
package app.permission

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import ui.permissions.PermissionResult
import ui.permissions.FilesPermissionDialog

@Composable
fun RequestFilePermissionToAccessGallery(
    modifier: Modifier = Modifier,
    onPermissionGranted: () -> Unit = {},
    onPermissionDenied: () -> Unit = {}
) {
    // Comes from composition locals, so this only works when called from composition.
    val context = LocalContext.current
    FilesPermissionDialog(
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
