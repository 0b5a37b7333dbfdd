/*
 * Reports through ActionDialog that a response had an invalid format, with one confirm button and
 * a centered title.
 */
package app.presentation.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.dialogs.ActionDialog
import app.resources.IntegerValues
import app.resources.StringResourceKeys
import app.ui.theme.ColorPalette
import app.ui.theme.ThemeProvider
import java.util.Locale

@Composable
fun InvalidResponseFormatFromAIDialog(
    modifier : Modifier = Modifier,
    onConfirm  : () -> Unit = {},
) {
    // The submit label uses the shared dialogSubmit key, which the illegible-photo dialog also
    // uses, so rewording that resource changes both. The title style is the theme default
    // recolored to onBackgroundDeep.
    ActionDialog(
        modifier = modifier,
        onConfirm = onConfirm,
        headerText = stringResource(StringResourceKeys.invalidResponseFormatHeader),
        icon = IntegerValues.dialogIcon,
        titleText = stringResource(StringResourceKeys.invalidResponseFormatTitle),
        submitText = stringResource(StringResourceKeys.dialogSubmit).uppercase(Locale.ROOT),
        titleTextStyle = ThemeProvider.defaultTextStyle.invoke().copy(
            color = ColorPalette.onBackgroundDeep,
            textAlign = TextAlign.Center,
        ),
    )
}
