/*
 * Reports a prompt error through ActionDialog with its own icon and submit label, one confirm
 * button and a centered title.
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
fun PromptErrorAIDialog(
    modifier : Modifier = Modifier,
    onConfirm  : () -> Unit = {},
) {
    // Unlike the other notices that draw on IntegerValues, this one uses promptErrorIcon and a
    // dedicated promptErrorSubmit string rather than the shared dialogSubmit. Omitting onConfirm
    // leaves the button with an empty action.
    ActionDialog(
        modifier = modifier,
        onConfirm = onConfirm,
        headerText = stringResource(StringResourceKeys.promptErrorHeader),
        icon = IntegerValues.promptErrorIcon,
        titleText = stringResource(StringResourceKeys.promptErrorTitle),
        submitText = stringResource(StringResourceKeys.promptErrorSubmit).uppercase(Locale.ROOT),
        titleTextStyle = ThemeProvider.defaultTextStyle.invoke().copy(
            color = ColorPalette.onBackgroundDeep,
            textAlign = TextAlign.Center,
        ),
    )
}
