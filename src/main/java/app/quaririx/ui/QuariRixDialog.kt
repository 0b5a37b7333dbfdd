/*
 * Shows a modal card described by a QuariRixSpec. QuariRixDialog turns the spec's resource ids and
 * format arguments into strings and passes them, with a fixed button label, to
 * QuariRixDialogContent, which lays out the icon, title, message and one button. The button and a
 * back press both call onDismiss, but a tap outside the card does not. Nothing here hides the
 * dialog, so the caller's onDismiss must remove it from composition or it stays on screen.
 */
package app.quaririx.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.theme.TextStyles
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.utils.rememberSystemColor
import java.util.Locale

@Composable
fun QuariRixDialog(spec: QuariRixSpec, onDismiss: () -> Unit) {
    // With no format arguments, the plain overload is used. For example, FreeRemaining(5) carries
    // formatArgs [5], which is spread as a single vararg into the message's placeholder.
    val message = if (spec.formatArgs.isEmpty()) {
        stringResource(spec.messageRes)
    } else {
        stringResource(spec.messageRes, *spec.formatArgs.toTypedArray())
    }
    // The button label is always the same string resource, whichever spec is shown.
    QuariRixDialogContent(
        iconRes = spec.iconRes,
        title = stringResource(spec.titleRes),
        message = message,
        buttonText = stringResource(R.string.ai_credits_dialog_button),
        onDismiss = onDismiss,
    )
}

/**
 * Dialog content with already resolved strings. Its parts carry test tags.
 */
@Composable
fun QuariRixDialogContent(
    @DrawableRes iconRes: Int,
    title: String,
    message: String,
    buttonText: String,
    onDismiss: () -> Unit,
) {
    // Read on each composition and used only to colour the button label.
    val systemColor = rememberSystemColor()
    // Because dismissOnClickOutside is false, the only ways to reach onDismiss are a back press
    // and the button.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)
    ) {
        // The card's white container and 8 dp corners hold for every spec, because only the icon
        // and the strings vary.
        Card(
            modifier = Modifier.testTag("ai_credits_dialog_root"),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            // The column fills the card's width, so CenterHorizontally centres each child within
            // the padded width.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription marks the icon as decorative for accessibility
                // services. ContentScale.Fit keeps the whole drawable inside the 140 dp box
                // without cropping it.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(140.dp)
                        .testTag("ai_credits_dialog_icon"),
                    contentScale = ContentScale.Fit,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = title,
                    modifier = Modifier.testTag("ai_credits_dialog_title"),
                    color = Color(0xFF212121),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                )
                Spacer(modifier = Modifier.height(12.dp))
                // TextAlign.Center applies per line, so a message that wraps keeps each line
                // centred under the title.
                Text(
                    text = message,
                    modifier = Modifier.testTag("ai_credits_dialog_message"),
                    color = Color(0xFF616161),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = TextStyles.buttonStyle,
                    letterSpacing = 0.1.em,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                )
                Spacer(modifier = Modifier.height(20.dp))
                // fillMaxWidth makes the whole row width tappable, not just the label.
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("ai_credits_dialog_button"),
                ) {
                    // Locale.ROOT keeps the uppercasing independent of the device locale, so
                    // locale-specific case rules, such as Turkish dotted i, do not change the
                    // label.
                    Text(
                        text = buttonText.uppercase(Locale.ROOT),
                        color = systemColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 1.25.em,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
