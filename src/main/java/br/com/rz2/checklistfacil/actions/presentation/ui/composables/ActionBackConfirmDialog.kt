/*
 * Shows a confirmation dialog for leaving an action by filling ExitConfirmDialog with localized
 * title, description and button labels and passing the caller's cancel, confirm and dismiss
 * callbacks through unchanged. The two previews render it with every default.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import br.com.rz2.checklistfacil.actions.R
import c6.ExitConfirmDialog

@Composable
fun ActionBackConfirmDialog(
    modifier: Modifier = Modifier,
    onCancelClick: () -> Unit = {},
    onConfirmClick: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    testTag: String = "ActionBackConfirmDialog",
) {
    // The strings are resolved with stringResource during composition, so they follow the current
    // locale. The confirm button gets the back label rather than a generic confirm text.
    ExitConfirmDialog(
        title = stringResource(R.string.title_exit_action),
        description = stringResource(R.string.subtitle_exit_action),
        cancelButtonText = stringResource(id = R.string.action_cancel),
        confirmButtonText = stringResource(id = R.string.action_back),
        onCancelClick = onCancelClick,
        onConfirmClick = onConfirmClick,
        onDismissRequest = onDismissRequest,
        testTag = testTag,
    )
}

@AppPreview
@Composable
internal fun ActionBackConfirmDialogAppPreview() {
    ActionBackConfirmDialog()
}

@Preview
@Composable
private fun ActionBackConfirmDialogPreview() {
    ActionBackConfirmDialog()
}
