/*
 * Asks before deleting: invoking it hands setDialog a DeleteDialog carrying onConfirm as its
 * confirm callback and NoOpAction as cancel, without calling onConfirm itself.
 */
package br.com.rz2.checklistfacil.product.presentation.activity

import androidx.compose.runtime.MutableState
import dialog.DialogModel

internal class DialogAction(
    private val onConfirm: () -> Unit,
    private val dialogState: MutableState<DialogModel?>
) : () -> Unit {
    override fun invoke() {
        ProductImagePreviewActivity.setDialog(
            dialogState = dialogState,
            value = DialogModel.DeleteDialog(
                onCancel = NoOpAction,
                onConfirm = onConfirm
            )
        )
    }
}
