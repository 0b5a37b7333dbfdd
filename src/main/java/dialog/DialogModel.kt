package dialog

/**
 * The dialog a compose screen shows; a null state means no dialog.
 */
sealed class DialogModel {
    /**
     * Asks to confirm a deletion; onCancel and onConfirm run after the dialog is dismissed.
     */
    data class DeleteDialog(
        val onCancel: () -> Unit,
        val onConfirm: () -> Unit
    ) : DialogModel()
}
