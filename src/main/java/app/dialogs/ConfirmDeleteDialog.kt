/*
 * Builds a delete-confirmation dialog in Jetpack Compose. ConfirmDeleteDialog puts
 * ConfirmDeleteDialogBody in a Dialog window. The body stacks an illustration, a title, a subtitle
 * and the button row from BottomConfirmDeleteDialogButtons inside a white card. The callbacks are
 * passed down unchanged and none of these functions hold state, so the caller shows or hides the
 * dialog by including or leaving out the composable.
 */
package app.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.components.Text12pxRoboto500
import app.ui.components.Text16pxRoboto500
import app.ui.components.Text18pxRoboto700
import app.ui.illustrations.BigDeleteImage
import app.ui.theme.ColorPalette
import br.com.rz2.checklistfacil.R

@Composable
fun BottomConfirmDeleteDialogButtons(
    onCancelClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {}
) {
    // A Spacer with 8dp padding on every side and no size of its own takes up 16dp, so this leaves
    // a 16dp gap above the buttons.
    Spacer(modifier = Modifier.padding(8.dp))
    // Arrangement.End pushes both labels to the right edge, and nothing is placed between them, so
    // they sit side by side.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End
    ) {
        // These actions are clickable text labels rather than Button composables, and each label
        // is upper-cased from its string resource each time it is composed.
        Text12pxRoboto500(
            stringResource(R.string.cancel).uppercase(),
            modifier = Modifier
                .clickable { onCancelClick() }
                .testTag("CancelClick_ConfirmDeleteDialog")
        )
        // The error colour marks this as the destructive choice.
        Text12pxRoboto500(
            stringResource(R.string.action_delete).uppercase(),
            modifier = Modifier
                .clickable { onDeleteClick() }
                .testTag("DeleteClick_ConfirmDeleteDialog"),
            color = ColorPalette.error
        )
    }
}

@Composable
fun ConfirmDeleteDialog(
    title: String = "Title",
    subtitle: String = "Subtitle",
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
    tag: String = "ConfirmDeleteDialog"
) {
    // Back or a tap outside the dialog runs onDismissRequest.
    Dialog(onDismissRequest = onDismissRequest) {
        // Adding "_Body" keeps the two tags apart: with the default tag, the body is tagged
        // "ConfirmDeleteDialog_Body".
        ConfirmDeleteDialogBody(
            title = title,
            subtitle = subtitle,
            modifier = modifier,
            onCancelClick = onCancelClick,
            onDeleteClick = onDeleteClick,
            tag = "${tag}_Body"
        )
    }
}

@Composable
fun ConfirmDeleteDialogBody(
    title: String = "Title",
    subtitle: String = "Subtitle",
    modifier: Modifier = Modifier,
    onCancelClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
    tag: String = "ConfirmDeleteDialog"
) {
    // The Card gets a fresh Modifier and the caller's modifier goes to the inner Column, so a
    // passed modifier changes the content but not the card's width, padding or tag.
    Card(
        modifier = Modifier
            .testTag(tag)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            BigDeleteImage()
            // Each of these spacers adds 16dp between the stacked items.
            Spacer(modifier = Modifier.padding(8.dp))
            Text18pxRoboto700(title)
            Spacer(modifier = Modifier.padding(8.dp))
            Text16pxRoboto500(subtitle, color = ColorPalette.overlayLight)
            Spacer(modifier = Modifier.padding(8.dp))
            BottomConfirmDeleteDialogButtons(
                onCancelClick = onCancelClick,
                onDeleteClick = onDeleteClick
            )
        }
    }
}
