/*
 * Shows the confirmation dialog for deleting an action by passing this module's title and message
 * strings, the caller's callbacks and a test tag to the shared ConfirmDeleteDialog; the two
 * previews render it without and with ChecklistTheme.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import br.com.rz2.checklistfacil.actions.R
import br.com.rz2.checklistfacil.designsystem.components.ConfirmDeleteDialog
import br.com.rz2.checklistfacil.designsystem.theme.ChecklistTheme

/**
 * Every callback defaults to a no-op, so both previews can call it with no arguments.
 */
@Composable
fun ActionDeleteConfirmDialog(
    modifier: Modifier = Modifier,
    onCancelClick: () -> Unit = {  },
    onDeleteClick: () -> Unit = {  },
    onDismissRequest: () -> Unit = {  },
    testTag: String = "ActionDeleteConfirmDialog"
) {
    ConfirmDeleteDialog(
        title = stringResource(R.string.title_delete_action),
        message = stringResource(R.string.subtitle_delete_action),
        onCancelClick = onCancelClick,
        onDeleteClick = onDeleteClick,
        onDismissRequest = onDismissRequest,
        testTag = testTag
    )
}

@Preview
@Composable
fun ActionDeleteConfirmDialogPreview() {
    ActionDeleteConfirmDialog()
}

@Preview(showBackground = true)
@Composable
fun ConfirmDeleteDialogPreview() {
    // Unlike the preview above, this wraps the dialog in the app theme and draws it over a
    // background.
    ChecklistTheme {
        ActionDeleteConfirmDialog()
    }
}
