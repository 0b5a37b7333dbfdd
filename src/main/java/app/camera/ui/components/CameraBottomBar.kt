/*
 * Draws a full-width row of icon-over-label buttons and hands each tap to a callback from the
 * caller. The row keeps no state of its own, so isLoading and the two show flags alone decide what
 * appears. Every button is built by the private BottomBarButton, which gives it a fixed test tag
 * and white colouring.
 */
package app.camera.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.camera.R
import ui.icons.FileIcon
import ui.icons.ImageIcon
import ui.icons.PhotoCameraIcon

/**
 * The gallery's bottom bar: gallery, files and camera buttons side by side. While loading it shows
 * a spinner instead, so nothing can be picked twice.
 */
@Composable
fun CameraBottomBar(
    isLoading: Boolean,
    backgroundColor: Color,
    onGalleryClick: () -> Unit,
    onFilesClick: () -> Unit,
    onCameraClick: () -> Unit,
    showGalleryButton: Boolean = true,
    showFilesButton: Boolean = true,
) {
    // SpaceEvenly spreads out whichever buttons are present. With both flags false, the single
    // camera button sits centred.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spinner takes the place of every button, so no click callback can fire until
        // isLoading turns false.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(32.dp), color = Color.White)
        } else {
            if (showGalleryButton) {
                BottomBarButton(stringResource(R.string.gallery_title), "Gallery_BottomBarButton", onGalleryClick) {
                    ImageIcon(tint = Color.White)
                }
            }
            if (showFilesButton) {
                BottomBarButton(stringResource(R.string.files), "Files_BottomBarButton", onFilesClick) {
                    FileIcon(tint = Color.White)
                }
            }
            // The camera button has no flag of its own, so outside loading it always shows and the
            // row is never empty.
            BottomBarButton(stringResource(R.string.camera), "Camera_BottomBarButton", onCameraClick) {
                PhotoCameraIcon(tint = Color.White)
            }
        }
    }
}

@Composable
private fun BottomBarButton(label: String, testTag: String, onClick: () -> Unit, icon: @Composable () -> Unit) {
    // The tag is a fixed string per button, so UI tests find it whatever the localized label says.
    TextButton(onClick = onClick, modifier = Modifier.testTag(testTag)) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The icon is emitted before the Text inside the Column, which places it above the
            // label.
            icon()
            Text(text = label, color = Color.White)
        }
    }
}
