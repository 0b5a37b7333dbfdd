package br.com.rz2.checklistfacil.product.presentation.activity

/**
 * Confirmed deletion; the caller gets code 100 and no data.
 */
internal class FinishWithResultCodeAction(
    private val activity:ProductImagePreviewActivity,
) : () -> Unit {
    override fun invoke() {
        // Custom result code, distinct from RESULT_OK and RESULT_CANCELED
        activity.setResult(
            100,
        )
        activity.finish()
    }
}
