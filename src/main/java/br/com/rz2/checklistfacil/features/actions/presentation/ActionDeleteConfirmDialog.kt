/*
 * Supplies the delete-action title and message strings to the shared delete-confirmation dialog
 * and passes the caller's cancel, delete and dismiss callbacks through unchanged; two previews
 * render it with its no-op defaults, one bare and one inside the app theme.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import br.com.rz2.checklistfacil.R
import app.dialogs.ConfirmDeleteDialog
import app.ui.theme.ChecklistFacilTheme

@Composable
@Preview
fun ActionDeleteConfirmDialogPreview() {
    ActionDeleteConfirmDialog()
}

@Composable
fun ActionDeleteConfirmDialog(
    modifier: Modifier = Modifier,
    onCancelClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    testTag: String = "ActionDeleteConfirmDialog",
) {
    // The modifier is accepted but not forwarded; the dialog uses its own default.
    ConfirmDeleteDialog(
        title = stringResource(id = R.string.title_delete_this_action),
        subtitle = stringResource(id = R.string.dialog_msg_delete_action),
        onCancelClick = onCancelClick,
        onDeleteClick = onDeleteClick,
        onDismissRequest = onDismissRequest,
        tag = testTag
    )
}

@Composable
@Preview
fun ConfirmDeleteDialogPreview() {
    ChecklistFacilTheme {
        ActionDeleteConfirmDialog()
    }
}
