/*
 * Shows a confirmation before a file is deleted by filling the shared ActionDialog with this
 * dialog's strings and icon, plus a title style built from the accent font recolored to the
 * palette's error color and centered. The caller decides what confirm and dismiss do.
 */
package app.presentation.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.dialogs.ActionDialog
import app.resources.IntegerResources
import app.resources.StringResourceIds
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import java.util.Locale

@Composable
fun DeleteFileConfirmationDialog(
    modifier : Modifier = Modifier,
    onConfirm  : () -> Unit = {},
    onDismiss  : () -> Unit = {},
) {
    // Both callbacks default to empty lambdas, so a caller that omits them gets buttons that do
    // nothing here. The labels are uppercased with Locale.ROOT so the result does not depend on
    // the device locale.
    ActionDialog(
        modifier = modifier,
        onConfirm = onConfirm,
        onDismiss = onDismiss,
        headerText = stringResource(StringResourceIds.deleteFileHeader),
        icon = IntegerResources.deleteFileIcon,
        titleText = stringResource(StringResourceIds.deleteFileTitle),
        titleTextStyle = TextStyles.accentFont.copy(
            color = ColorPalette.error,
            textAlign = TextAlign.Center,
        ),
        submitText = stringResource(StringResourceIds.deleteFileSubmit).uppercase(Locale.ROOT),
        cancelText = stringResource(StringResourceIds.deleteFileCancel).uppercase(Locale.ROOT),
    )
}
