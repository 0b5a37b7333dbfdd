package br.com.rz2.checklistfacil.product.presentation.activity

import android.app.Activity

/**
 * Back navigation: ends the preview with RESULT_CANCELED and no data intent.
 */
internal class CancelSelectionAction(
    private val activity:ProductImagePreviewActivity,
) : () -> Unit {
    override fun invoke() {
        activity.setResult(
            Activity.RESULT_CANCELED,
        )
        activity.finish()
    }
}
