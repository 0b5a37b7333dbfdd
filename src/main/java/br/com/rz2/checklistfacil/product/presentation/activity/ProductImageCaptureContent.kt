/*
 * Connects the image-capture screen's three buttons to ProductImageCaptureActivity: take photo
 * calls primaryAction, gallery calls secondaryAction, and back finishes the activity. Each
 * callback is a small function class that keeps the activity reference and acts on it only when
 * invoked.
 */
package br.com.rz2.checklistfacil.product.presentation.activity

import androidx.compose.runtime.Composable
import app.product.preview.ProductImageCaptureScreen

internal class ProductImageCaptureContent(
    private val activity: ProductImageCaptureActivity,
) {

    @Composable
    fun Content() {
        ProductImageCaptureScreen(
            onTakePhoto = OnPrimaryAction(activity),
            onSelectFromGallery = OnSecondaryAction(activity),
            onBack = OnCloseAction(activity),
        )
    }

    internal class OnPrimaryAction(private val activity: ProductImageCaptureActivity) : () -> Unit {
        override fun invoke() {
            with(activity) { primaryAction() }
        }
    }

    internal class OnSecondaryAction(private val activity: ProductImageCaptureActivity) : () -> Unit {
        override fun invoke() {
            with(activity) { secondaryAction() }
        }
    }

    /**
     * Back only closes the screen and sets no result.
     */
    internal class OnCloseAction(private val activity: ProductImageCaptureActivity) : () -> Unit {
        override fun invoke() {
            activity.finish()
        }
    }
}
