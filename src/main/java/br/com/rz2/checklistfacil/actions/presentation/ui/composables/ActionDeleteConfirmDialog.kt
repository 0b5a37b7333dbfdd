/*
 * Shows a confirmation dialog for deleting an action by giving DeleteConfirmDialog a localized
 * title and description plus the caller's callbacks. Button labels are not supplied here. The two
 * previews differ only in theming.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import br.com.rz2.checklistfacil.actions.R
import c6.DeleteConfirmDialog
import P6.AppTheme

@Composable
fun ActionDeleteConfirmDialog(
    modifier: Modifier = Modifier,
    onCancelClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    testTag: String = "ActionDeleteConfirmDialog",
) {
    // Every callback defaults to an empty lambda, so a caller that omits one gets a button that
    // does nothing.
    DeleteConfirmDialog(
        title = stringResource(R.string.title_delete_action),
        description = stringResource(R.string.subtitle_delete_action),
        onCancelClick = onCancelClick,
        onDeleteClick = onDeleteClick,
        onDismissRequest = onDismissRequest,
        testTag = testTag,
    )
}

@Preview
@Composable
internal fun ActionDeleteConfirmDialogPreview() {
    ActionDeleteConfirmDialog()
}

@Preview
@Composable
fun ConfirmDeleteDialogPreview() {
    // AppTheme wraps this preview, unlike the preview above.
    AppTheme {
        ActionDeleteConfirmDialog()
    }
}
