/*
 * ModalHost renders a confirmation dialog from a nullable DialogConfig, and shows nothing when the
 * config is null. It resolves the config's string resources and wraps each button action so that,
 * if that button's close flag is set, onDismiss runs after the action. StandardModalDialog then
 * draws a white card with an icon, a title, a message and two buttons. The right button takes its
 * color from the session's color string, with the app resource color as a fallback. Back presses
 * and outside taps are ignored, so onDismiss is reached only through a button whose close flag is
 * set.
 */
package app.ui.dialog

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.theme.TextStyles.buttonStyle as appFontFamily
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.network.SessionManager

@Composable
fun ModalHost(
    config: DialogConfig?,
    onDismiss: () -> Unit
) {
    // Returning before any resource lookup means a null config composes nothing at all.
    if (config == null) return

    val iconRes = config.iconRes
    // Each of the four ids must name an existing string resource; otherwise stringResource throws
    // during composition.
    val title = stringResource(id = config.titleRes)
    val message = stringResource(id = config.messageRes)
    val leftText = stringResource(id = config.leftTextRes)
    val rightText = stringResource(id = config.rightTextRes)

    // Keying remember on config and onDismiss keeps the same lambda across recompositions until
    // either changes. The config action always runs first, and onDismiss follows only when
    // closeOnLeft is true.
    val onLeft = remember(config, onDismiss) {
        {
            config.onLeft()
            if (config.closeOnLeft) {
                onDismiss()
            }
        }
    }

    // Mirrors onLeft for the right button, gated by closeOnRight.
    val onRight = remember(config, onDismiss) {
        {
            config.onRight()
            if (config.closeOnRight) {
                onDismiss()
            }
        }
    }

    StandardModalDialog(
        iconRes = iconRes,
        title = title,
        message = message,
        leftText = leftText,
        rightText = rightText,
        onLeft = onLeft,
        onRight = onRight,
        isDestructive = config.isDestructive
    )
}

@Composable
private fun StandardModalDialog(
    iconRes: Int,
    title: String,
    message: String,
    leftText: String,
    rightText: String,
    onLeft: () -> Unit,
    onRight: () -> Unit,
    isDestructive: Boolean = false
) {
    // The context is needed only to read the fallback color resource.
    val context = LocalContext.current
    
    // Color configured for the session, falling back to the app resource color
    val secondaryColor = try {
        val colorHex = SessionManager.getSystemColor()
        // Null, blank or short values skip parsing. For example, "#F" has length 2 and falls back
        // to the resource color.
        if (colorHex.isNullOrBlank() || colorHex.length < 3) {
            Color(context.getColor(R.color.primary_focus))
        } else {
            // parseColor accepts "#RRGGBB", "#AARRGGBB" or a known color name. Anything else, such
            // as "abc", throws and reaches the catch below.
            Color(AndroidColor.parseColor(colorHex))
        }
    } catch (e: Exception) {
        // Catches a parse failure as well as any exception from getSystemColor, so the dialog
        // still gets a color.
        Color(context.getColor(R.color.primary_focus))
    }

    // The empty onDismissRequest and the disabled back and outside dismissal make the button
    // callbacks the only way out of the dialog.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Card(
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                // The icon is marked decorative with a null contentDescription and is drawn at a
                // fixed height.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.height(115.dp)
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = title,
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.15.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = message,
                    color = Color(0xFF616161),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    letterSpacing = 0.1.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )

                Spacer(modifier = Modifier.height(24.dp))

                Row(modifier = Modifier.fillMaxWidth()) {
                    // The left label is uppercased and stays gray whether or not the dialog is
                    // destructive.
                    TextButton(onClick = onLeft) {
                        Text(
                            text = leftText.uppercase(),
                            color = Color.Gray,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 1.25.sp,
                            lineHeight = 16.sp
                        )
                    }
                    // The weighted spacer takes up all the leftover row width, which pushes the
                    // right button to the end edge.
                    Spacer(modifier = Modifier.weight(1f))
                    // With a fixed 110dp width and minLines and maxLines both set to 2, the label
                    // always reserves two lines. Longer text is cut with an ellipsis at the end of
                    // the second line.
                    TextButton(
                        onClick = onRight,
                        modifier = Modifier.width(110.dp)
                    ) {
                        Text(
                            text = rightText.uppercase(),
                            color = if (isDestructive) Color(0xFFD32F2F) else secondaryColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 1.25.sp,
                            textAlign = TextAlign.End,
                            lineHeight = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            maxLines = 2,
                            minLines = 2
                        )
                    }
                }
            }
        }
    }
}
