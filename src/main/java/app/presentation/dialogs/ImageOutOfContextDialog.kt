/*
 * Shows a one-button notice that an image is out of context, passing its strings and icon to
 * ActionDialog.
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
fun ImageOutOfContextDialog(
    modifier : Modifier = Modifier,
    onConfirm  : () -> Unit = {},
) {
    // No title style is passed, so the title keeps ActionDialog's default. The submit label is
    // uppercased with Locale.ROOT.
    ActionDialog(
        modifier = modifier,
        onConfirm = onConfirm,
        headerText = stringResource(StringResourceIds.imageOutOfContextHeader),
        icon = IntegerResources.dialogIcon,
        titleText = stringResource(StringResourceIds.imageOutOfContextTitle),
        submitText = stringResource(StringResourceIds.imageOutOfContextSubmit).uppercase(Locale.ROOT),
    )
}
