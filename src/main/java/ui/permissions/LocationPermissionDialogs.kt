/*
 * Wraps the shared PermissionDialog for fine location access. It supplies the common dialog title,
 * a location-specific message and ACCESS_FINE_LOCATION as the requested permission.
 */
@file:JvmName("LocationPermissionDialogs")

package ui.permissions

import android.Manifest
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocationDialogTint
import common.R

/**
 * Unlike the gallery dialogs, the tint defaults to the fixed LocationDialogTint instead of a theme
 * color. The result reaches onResult unchanged.
 */
@Composable
fun LocationPermissionDialog(
    modifier: Modifier = Modifier,
    context: Context,
    tint: Color = LocationDialogTint,
    onResult: (PermissionResult) -> Unit = {}
) {
    PermissionDialog(
        modifier = modifier,
        title = stringResource(R.string.permission_dialog_title),
        textToShow = stringResource(R.string.location_permission_message),
        context = context,
        permissionName = Manifest.permission.ACCESS_FINE_LOCATION,
        onPermissionResult = onResult,
        tint = tint
    )
}
