package app.camera.ui

import androidx.compose.runtime.Composable
import b1.SnackbarHost
import b1.SnackbarHostState

/**
 * Supplies the snackbar host slot, rendering with the gallery content composable.
 */
class ContentSlotLambda(val hostState: SnackbarHostState) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SnackbarHost(
            hostState = hostState,
            snackbar = GalleryScreenComposables.getGalleryScreenContent()
        )
    }
}
