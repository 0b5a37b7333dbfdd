/*
 * Clears the preview's dialog: invoking it passes null as the dialog value to
 * ProductImagePreviewActivity.setDialog, along with the dialog state it was built with.
 */
package br.com.rz2.checklistfacil.product.presentation.activity

import androidx.compose.runtime.MutableState
import dialog.DialogModel

internal class ClearImageAction(
    private val dialogState: MutableState<DialogModel?>
) : () -> Unit {
    override fun invoke() {
        ProductImagePreviewActivity.setDialog(
            dialogState = dialogState,
            value = null
        )
    }
}
