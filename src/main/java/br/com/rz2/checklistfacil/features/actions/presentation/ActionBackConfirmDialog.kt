/*
 * Shows a confirm-back dialog for actions by filling the shared ConfirmBackDialog with localized
 * title, message and OK/Cancel labels and passing the caller's callbacks straight through; the two
 * parameterless functions below render it with all defaults.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialogs.ConfirmBackDialog
import br.com.rz2.checklistfacil.R

@Composable
fun ActionBackConfirmDialog(
    modifier: Modifier = Modifier,
    onCancelClick: () -> Unit = {},
    onConfirmClick: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    testTag: String = "ActionBackConfirmDialog"
) {
    ConfirmBackDialog(
        title = stringResource(id = R.string.action_confirm_back_title),
        subtitle = stringResource(id = R.string.action_confirm_back_message),
        back = stringResource(id = R.string.ds_dialog_button_ok_title),
        cancel = stringResource(id = R.string.ds_dialog_button_cancel_title),
        onCancel = onCancelClick,
        onBack = onConfirmClick,
        onDismiss = onDismissRequest,
        tag = testTag
    )
}

@Composable
fun ActionBackConfirmDialogAppPreview() {
    ActionBackConfirmDialog()
}

@Composable
private fun ActionBackConfirmDialogPreview() {
    ActionBackConfirmDialog()
}
