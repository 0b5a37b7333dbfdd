/*
 * Shows a one-button notice that a photo is illegible, built on ActionDialog with a centered title
 * in the theme's default text style.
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
fun IllegiblePhotoDialog(
    modifier : Modifier = Modifier,
    onConfirm  : () -> Unit = {},
) {
    // The default style comes from invoking ThemeProvider.defaultTextStyle and is then copied with
    // only color and alignment replaced, so every other style field stays as the theme sets it.
    ActionDialog(
        modifier = modifier,
        onConfirm = onConfirm,
        headerText = stringResource(StringResourceKeys.illegiblePhotoHeader),
        icon = IntegerValues.dialogIcon,
        titleText = stringResource(StringResourceKeys.illegiblePhotoTitle),
        submitText = stringResource(StringResourceKeys.dialogSubmit).uppercase(Locale.ROOT),
        titleTextStyle = ThemeProvider.defaultTextStyle.invoke().copy(
            color = ColorPalette.onBackgroundDeep,
            textAlign = TextAlign.Center,
        ),
    )
}
