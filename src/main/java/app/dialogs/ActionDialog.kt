/*
 * Shows a modal message with an image resource, a description, a centered muted note and one text
 * button aligned to the right. The caller supplies every text, and the description style can be
 * overridden. The function keeps no state of its own, so whether the dialog is shown depends only
 * on whether the caller keeps composing it.
 */
package app.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

/**
 * Dialog with an illustration on top, a description, a smaller note under it and one dismiss
 * button; tapping outside, back or the button all call onDismiss.
 */
@Composable
fun ActionDialog(
    modifier: Modifier = Modifier,
    illustration: Int,
    description: String,
    note: String,
    dismissValue: String,
    onDismiss: () -> Unit = {},
    descriptionTextStyle: TextStyle = TextStyles.accentFont,
    testTag: String = "ActionDialog",
) {
    // The dialog stays on screen for as long as this composable remains in the composition. With
    // the default no-op onDismiss, back, an outside tap and the button all leave it open.
    Dialog(onDismissRequest = { onDismiss() }) {
        // The caller's modifier is applied first, and then the width, clip, background and test
        // tag. Because the clip comes before the background, the white fill takes the 8dp rounded
        // corners.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .testTag(testTag),
        ) {
            // Padding of 16dp surrounds the content, and a 16dp gap separates each pair of
            // children.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // illustration must be a drawable resource id. The null contentDescription makes
                // accessibility services skip the image.
                Image(painter = painterResource(illustration), contentDescription = null)
                // The description keeps the alignment of its text style, while the note below it
                // is forced to the center.
                Text(text = description, modifier = Modifier.fillMaxWidth(), style = descriptionTextStyle)
                Text(
                    text = note,
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorPalette.overlayLight,
                    style = TextStyles.primaryFont,
                    textAlign = TextAlign.Center,
                )
                // Alignment.End overrides the column's centering for this child only. The button's
                // tag is testTag plus a suffix, so with the default tag it is
                // ActionDialog_DismissButton.
                TextButton(
                    onClick = { onDismiss() },
                    modifier = Modifier.align(Alignment.End).testTag("${testTag}_DismissButton"),
                ) {
                    // dismissValue is shown as given, with no change of case.
                    Text(text = dismissValue, color = ColorPalette.onBackgroundDeep, style = TextStyles.bodyStyle)
                }
            }
        }
    }
}
