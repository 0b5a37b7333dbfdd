/*
 * Tells the user that an item another item depends on has not been answered yet, naming that item
 * in the title through the shared ActionDialog.
 */
package app.presentation.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialogs.ActionDialog
import app.resources.IntegerResources
import app.resources.StringResourceIds
import java.util.Locale

@Composable
fun DependentItemNotAnsweredDialog(
    modifier : Modifier = Modifier,
    dependentItemName: String,
    onConfirm  : () -> Unit = {},
) {
    // The title resource is formatted with dependentItemName as its argument. Only onConfirm is
    // passed, so this call supplies no dismiss callback.
    ActionDialog(
        modifier = modifier,
        onConfirm = onConfirm,
        headerText = stringResource(StringResourceIds.dependentItemNotAnsweredHeader),
        icon = IntegerResources.dialogIcon,
        titleText = stringResource(
            StringResourceIds.dependentItemNotAnsweredTitle,
            dependentItemName,
        ),
        submitText = stringResource(
            StringResourceIds.dependentItemNotAnsweredSubmit,
        ).uppercase(
            Locale.ROOT
        ),
    )
}
