/*
 * Shows a modal card with an image, a centered bold title, a message and a row of two text
 * buttons. The dialog stays on screen as long as the caller keeps composing it, so onConfirm and
 * onDismiss have to stop composing it for it to close; the buttons do not close it themselves.
 */
package ui.dialogs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.ui.theme.ColorPalette

/**
 * Dialog with an image, a title, a message and two buttons: confirm on the right, dismiss on the
 * left. Back and taps outside call onDismissRequest; without one they leave the dialog open.
 */
@Composable
fun AlertDialog(
    title: String,
    message: String,
    @DrawableRes icon: Int,
    @StringRes confirmLabel: Int,
    onConfirm: () -> Unit,
    confirmColor: Color = ColorPalette.buttonTextDark,
    @StringRes dismissLabel: Int,
    dismissColor: Color = Color.Gray,
    onDismiss: () -> Unit,
    onDismissRequest: (() -> Unit)? = null,
) {
    // onDismissRequest is kept apart from onDismiss, so back or an outside tap can do something
    // other than the dismiss button, or nothing at all.
    Dialog(onDismissRequest = { onDismissRequest?.invoke() }) {
        Card(
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            // spacedBy(16dp) puts the same 16dp gap between the image, the title, the message and
            // the buttons.
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The image height is fixed at 115dp; it has no content description, so screen
                // readers pass over it.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.height(115.dp),
                )
                Text(
                    text = title,
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = message,
                    color = Color.DarkGray,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                )
                // With Arrangement.End both buttons sit at the right edge, and since dismiss is
                // placed first it lands to the left of confirm.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                ) {
                    TextButton(onClick = onDismiss) {
                        // Both labels are string resource ids resolved here, so they follow the
                        // device language.
                        Text(text = stringResource(dismissLabel), color = dismissColor)
                    }
                    TextButton(onClick = onConfirm) {
                        Text(text = stringResource(confirmLabel), color = confirmColor)
                    }
                }
            }
        }
    }
}
