/*
 * Accepts the previewed image, sending its URI string back under the EXTRA_IMAGE_URI extra with
 * RESULT_OK.
 */
package br.com.rz2.checklistfacil.product.presentation.activity

import android.app.Activity
import android.content.Intent

internal class ConfirmSelectionAction(
    private val activity:ProductImagePreviewActivity,
    private val imageUri:String,
) : () -> Unit {
    override fun invoke() {
        val resultIntent = Intent().apply {
            putExtra(
                "EXTRA_IMAGE_URI",
                imageUri
            )
        }
        // Set before finish so the caller receives it.
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }
}
