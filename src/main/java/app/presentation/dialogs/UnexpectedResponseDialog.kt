/*
 * Shows a fixed dialog through ActionDialog, with its icon, title, action label and dismiss label
 * all taken from resources; the caller supplies only the modifier and the dismiss callback.
 */
package app.presentation.dialogs

import U6.bodyMediumRegular
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialogs.ActionDialog
import app.ui.theme.ColorPalette
import n2.j_2
import u6.IntegerValues
import u6.StringResourceKeys

@Composable
fun unexpectedResponseDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
) {
    // The dismiss label is upper-cased on each recomposition, and the title style recolors
    // bodyMediumRegular.
    ActionDialog(
        modifier = modifier,
        icon = IntegerValues.p,
        title = stringResource(StringResourceKeys.T),
        actionLabel = stringResource(StringResourceKeys.O),
        dismissLabel = stringResource(StringResourceKeys.f).uppercase(),
        onDismiss = onDismiss,
        titleStyle = bodyMediumRegular().copy(color = ColorPalette.onBackgroundDeep, textAlign = j_2.b.a()),
    )
}
