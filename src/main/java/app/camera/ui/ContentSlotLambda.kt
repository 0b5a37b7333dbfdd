/*
 * Composable slot that shows snackbars from the given host state.
 */
package app.camera.ui

import androidx.compose.runtime.Composable
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState

class ContentSlotLambda(val hostState: SnackbarHostState) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every snackbar from hostState is drawn by the shared galleryScreenContent.
        SnackbarHost(
            hostState = hostState,
            snackbar = GalleryScreenComposables.galleryScreenContent
        )
    }
}
