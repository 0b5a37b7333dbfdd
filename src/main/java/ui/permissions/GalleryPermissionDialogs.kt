/*
 * Provides two ready-made dialogs, one for the camera and one for image access. Each fills the
 * shared PermissionDialog with the common title, its own message string and a permission name,
 * then passes the caller's callback through as the result handler.
 */
@file:JvmName("GalleryPermissionDialogs")

package ui.permissions

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import common.R

/**
 * The tint defaults to colorScheme.J from the current Material theme. The onResult callback
 * defaults to a no-op, so a caller that does not care about the outcome can leave it out.
 */
@Composable
fun CameraPermissionDialog(
    modifier: Modifier = Modifier,
    context: Context,
    tint: Color = MaterialTheme.colorScheme.J,
    onResult: (PermissionResult) -> Unit = {}
) {
    PermissionDialog(
        modifier = modifier,
        title = stringResource(R.string.permission_dialog_title),
        textToShow = stringResource(R.string.camera_permission_message),
        context = context,
        permissionName = Manifest.permission.CAMERA,
        onPermissionResult = onResult,
        tint = tint
    )
}

@Composable
fun FilesPermissionDialog(
    modifier: Modifier = Modifier,
    context: Context,
    tint: Color = MaterialTheme.colorScheme.J,
    onResult: (PermissionResult) -> Unit = {}
) {
    // From Android 13 (TIRAMISU), image access is requested through READ_MEDIA_IMAGES. Older
    // versions ask for READ_EXTERNAL_STORAGE instead.
    val permissionName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    PermissionDialog(
        modifier = modifier,
        title = stringResource(R.string.permission_dialog_title),
        textToShow = stringResource(R.string.files_permission_message),
        context = context,
        permissionName = permissionName,
        onPermissionResult = onResult,
        tint = tint
    )
}
