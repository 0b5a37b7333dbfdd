/*
 * Empty-state screen for capturing a product image. A themed top bar's back arrow calls onBack,
 * and the white body stacks a no-media placeholder under an expandable image-recognition button
 * whose photo and gallery actions call the given callbacks. The button starts expanded in portrait
 * and collapsed in landscape. The scaffold padding is applied to the body so the content stays
 * clear of the top bar and the system bars.
 */
package app.product.preview

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import appbar.TopAppBarBackAndActions
import app.ui.topbar.TopBarActionIcon
import br.com.rz2.checklistfacil.utils.rememberSystemColor
import app.ui.fab.ExpandableImageRecognitionFab
import app.camera.ui.NoAttachedMediaBox
import br.com.rz2.checklistfacil.R

@Composable
internal fun ProductImageCaptureScreen(
    onTakePhoto: () -> Unit,
    onSelectFromGallery: () -> Unit,
    onBack: () -> Unit,
) {
    // The value is read from LocalConfiguration, so a rotation recomposes the screen and flips the
    // button's expanded state.
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    val themeColor = rememberSystemColor()

    Scaffold(
        topBar = {
            TopAppBarBackAndActions(
                containerColor = themeColor,
                title = stringResource(R.string.product_gallery_image_capture_title),
                backIcon = TopBarActionIcon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    tint = Color.White,
                    onClick = onBack,
                ),
            )
        },
        containerColor = Color.White,
        contentWindowInsets = WindowInsets.systemBars,
    ) { padding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.TopStart,
        ) {
            NoAttachedMediaBox(modifier = Modifier.fillMaxSize())
            // Declared after the placeholder, so the Box draws it on top of the placeholder; it
            // fills the whole area so it can position itself anywhere inside it.
            ExpandableImageRecognitionFab(
                modifier = Modifier.fillMaxSize(),
                expanded = !isLandscape,
                containerColor = themeColor,
                onTakePhoto = onTakePhoto,
                onSelectFromGallery = onSelectFromGallery,
            )
        }
    }
}
