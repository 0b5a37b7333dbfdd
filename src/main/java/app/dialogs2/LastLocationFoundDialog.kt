/*
 * Builds a last-location dialog that includes an address. It reads the location icon, title,
 * message and button labels from resources and passes them, with the caller's address and click
 * callbacks, to the shared ActionDialog. The button labels are uppercased before they are passed
 * on. The address is styled with the accent font in a deep on-background color and centered.
 */
package app.dialogs2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.dialogs.ActionDialog
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import unitresources.DialogResourceIds
import unitresources.StringResourceIds

@Composable
fun LastLocationFoundDialog(

    modifier: Modifier = Modifier,
    // Dialog parameters
    address: String = "",
    onPrimaryClick: () -> Unit = DialogNoOpAction1,
    onSecondaryClick: () -> Unit = DialogNoOpAction2,
    ) {

    // Setup
    val iconId: Int = DialogResourceIds.locationIcon

    val title: String = stringResource(StringResourceIds.lastLocationTitle)

    val message: String = stringResource(StringResourceIds.lastLocationFoundMessage)

    val primaryCta: String = stringResource(StringResourceIds.lastLocationFoundConfirm).uppercase()

    // No secondary label is supplied, so only the primary and tertiary labels carry text.
    val secondaryCta: String? = null

    val tertiaryCta: String? = stringResource(StringResourceIds.lastLocationTertiaryLabel).uppercase()

    val linkDialogAddress = TextStyles.accentFont.copy(color = ColorPalette.onBackgroundDeep, textAlign = TextAlign.Center)

    // The arguments are positional, so their order must match ActionDialog's parameter list. The
    // address fills the slot after the message, and the text style is passed last.
    ActionDialog(
        modifier,

        iconId,
        title,
        message,
        address,
        primaryCta,
        secondaryCta,
        tertiaryCta,
        onPrimaryClick,
        null,
        onSecondaryClick,
        null,
        linkDialogAddress
    )
}
