/*
 * Reads the image URI from the activity and, only when it is non-null, shows the preview screen.
 * Back cancels, confirm returns the URI, and delete finishes with code 100.
 */
package br.com.rz2.checklistfacil.product.presentation.activity

import androidx.compose.runtime.Composable

internal class ScreenContent(
    private val activity:ProductImagePreviewActivity,
): @Composable ()-> Unit {
    @Composable
    override fun invoke() {
        val uri = activity.getImageUri()
        if (uri != null) {
            activity.ProductImagePreviewScreen(
                imageUri = uri,
                onBack = CancelSelectionAction(activity),
                onConfirm = ConfirmSelectionAction(
                    activity = activity,
                    imageUri = uri
                ),
                onDelete = FinishWithResultCodeAction(activity),
            )
        }
    }
}
