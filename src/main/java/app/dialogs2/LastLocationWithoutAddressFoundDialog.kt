/*
 * Builds the last-location dialog for a fix that has only coordinates. It shows an explanatory
 * message and a coordinate line made from the location's latitude and longitude. The icon, title
 * and three uppercased button labels come from resources. Each button label is paired with its own
 * caller callback, and all of it goes to the shared ActionDialog along with a test tag.
 */
package app.dialogs2

import android.location.Location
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
fun LastLocationWithoutAddressFoundDialog(

    modifier: Modifier = Modifier,
    // Dialog parameters
    location: Location? = null, //no address, just lattitude/longitude
    onPrimaryClick: () -> Unit = DialogNoOpAction3,
    onSecondaryClick: () -> Unit = DialogNoOpAction4,
    onTertiaryClick: () -> Unit = DialogNoOpAction5,
    testTag: String = "LastLocationWithoutAddressFoundDialog",
    ) {

    // Setup
    val iconId: Int = DialogResourceIds.locationIcon

    val title: String = stringResource(StringResourceIds.lastLocationTitle)

    // A fix at latitude -23.5 and longitude -46.6 gives the label followed by " \n\n -23.5,
    // -46.6". With a null location, the safe calls yield null, and string concatenation prints
    // "null, null".
    val message: String= stringResource(StringResourceIds.lastLocationCoordinatesLabel) + " \n\n " + location?.latitude + ", " + location?.longitude

    // This explanatory text goes into the message slot. The coordinate text fills the next slot,
    // the one LastLocationFoundDialog uses for the address.
    val cds_message: String = stringResource(StringResourceIds.lastLocationWithoutAddressMessage)

    val primaryCta: String = stringResource(StringResourceIds.lastLocationWithoutAddressConfirm).uppercase()

    val secondaryCta: String? = stringResource(StringResourceIds.lastLocationWithoutAddressSecondary).uppercase()

    val tertiaryCta: String? = stringResource(StringResourceIds.lastLocationTertiaryLabel).uppercase()

    val linkDialogAddress = TextStyles.accentFont.copy(color = ColorPalette.onBackgroundDeep, textAlign = TextAlign.Center)

    // The arguments are positional. The three callbacks fill consecutive slots, and the trailing
    // null, null, false, testTag and true fill further ActionDialog parameters that
    // LastLocationFoundDialog leaves at their defaults, so their order must match ActionDialog's
    // declaration.
    ActionDialog(
        modifier,

        iconId,
        title,
        cds_message,
        message,
        primaryCta,
        secondaryCta,
        tertiaryCta,
        onPrimaryClick,
        onSecondaryClick,
        onTertiaryClick,
        null,
        linkDialogAddress,
        null,
        null,
        false,
        testTag,
        true
    )
}
