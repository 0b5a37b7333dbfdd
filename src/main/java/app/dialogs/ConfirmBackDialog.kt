/*
 * Shows a modal confirmation dialog with a header, a title, a grey subtitle and a row of two text
 * buttons: cancel on the left, back on the right. ConfirmBackDialog puts the body inside a Dialog
 * window, and the body stacks the pieces in a white rounded Card, then passes the labels and
 * callbacks down to the button row.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.components.Text12pxRoboto500
import app.ui.components.Text16pxRoboto500
import app.ui.components.Text18pxRoboto700
import app.ui.header.DialogHeader
import app.ui.theme.ColorPalette
import java.util.Locale

/**
 * A back press or outside tap calls only onDismiss, not onCancel. The body's test tag is built
 * from tag, so the default becomes "ConfirmBackDialog_Body".
 */
@Composable
fun ConfirmBackDialog(
    title: String = "Title",
    subtitle: String = "Subtitle",
    back: String = "",
    cancel: String = "",
    modifier: Modifier = Modifier,
    onCancel: () -> Unit = {},
    onBack: () -> Unit = {},
    onDismiss: () -> Unit = {},
    tag: String = "ConfirmBackDialog"
) {
    Dialog(
        onDismissRequest = onDismiss
    ) {
        ConfirmBackDialogBody(
            title,
            subtitle,
            back,
            cancel,
            modifier,
            onCancel,
            onBack,
            "${tag}_Body"
        )
    }
}

/**
 * Can be shown without a Dialog window. The caller's modifier goes on the inner Column, not the
 * Card, so the Card always keeps its own tag and padding.
 */
@Composable
fun ConfirmBackDialogBody(
    title: String = "Title",
    subtitle: String = "Subtitle",
    back: String = "",
    cancel: String = "",
    modifier: Modifier = Modifier,
    onCancel: () -> Unit = {},
    onBack: () -> Unit = {},
    tag: String = "ConfirmBackDialog"
) {
    Card(
        modifier = Modifier
            .testTag(tag)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Column(
            modifier = modifier.fillMaxWidth().wrapContentHeight().padding(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            DialogHeader()

            // A zero-size Spacer with 8dp padding on every side measures 16dp, so each gap in the
            // Column is 16dp tall.
            Spacer(modifier = Modifier.padding(8.dp))
            Text18pxRoboto700(
                text = title
            )

            Spacer(modifier = Modifier.padding(8.dp))
            Text16pxRoboto500(
                text = subtitle,
                color = ColorPalette.overlayLight
            )

            Spacer(modifier = Modifier.padding(8.dp))
            BottomConfirmBackDialogButtons(back, cancel, onCancel, onBack)
        }
    }
}

@Composable
fun BottomConfirmBackDialogButtons(
    back: String = "",
    cancel: String = "",
    onCancel: () -> Unit = {},
    onBack: () -> Unit = {}
) {
    // SpaceBetween pushes the cancel label to the start and the back label to the end.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier.fillMaxWidth(),
    ) {

        // Locale.ROOT keeps the uppercase label the same on every device locale. Because clickable
        // comes before padding, the padded area is also tappable. With the default empty cancel,
        // the label is blank but still clickable.
        Text12pxRoboto500(
            text = cancel.uppercase(Locale.ROOT),
            modifier = Modifier
                .clickable(onClick = onCancel)
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .testTag("CancelClick_ConfirmBackDialog")
        )

        // The test tag is fixed, so two of these dialogs on screen at once share the same button
        // tags.
        Text12pxRoboto500(
            text = back.uppercase(Locale.ROOT),
            modifier = Modifier
                .clickable(onClick = onBack)
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .testTag("BackClick_ConfirmBackDialog"),
            color = ColorPalette.menuSurface
        )
    }
}
