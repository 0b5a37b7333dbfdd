package app.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.R
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

/**
 * Composable que muestra un diálogo con un título, descripción y un botón de confirmación.
 *
 * @param visible Indica si el diálogo es visible o no.
 * @param title Título del diálogo.
 * @param description Descripción del diálogo.
 * @param textAlign Alineación del texto de la descripción.
 * @param onDismiss Función a ejecutar cuando se cierra el diálogo.
 * @param buttonText Texto del botón de confirmación.
 * @param onConfirm Función a ejecutar cuando se confirma el diálogo.
 */
@Composable
fun SeeReasonDialog(
    visible: Boolean,
    title: String,
    description: String,
    textAlign: TextAlign = TextAlign.Start,
    onDismiss: () -> Unit,
    buttonText: String = stringResource(R.string.closeButtonText),
    onConfirm: () -> Unit = onDismiss,
) {
    // When not visible nothing is composed, so the dialog is removed entirely rather than hidden,
    // and its state is dropped.
    if (visible) {
        // Tapping outside or pressing back calls onDismiss; the caller must set visible to false
        // there, or the dialog stays on screen.
        Dialog(onDismissRequest = { onDismiss() }) {
            // The white rounded box gives the dialog its own background, since the Dialog window
            // draws no surface for this content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White),
            ) {
                // Items are spaced 16dp apart, so the dividers need no padding of their own.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Title.
                    Text(
                        text = title,
                        color = Color.Black,
                        style = TextStyles.overlineStyle,
                    )
                    // Divider.
                    HorizontalDivider()
                    // Description.
                    Text(
                        text = description,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.DarkGray,
                        style = TextStyles.primaryFont.copy(
                            // Centered descriptions are shown in italics.
                            fontStyle = if (textAlign == TextAlign.Center) {
                                // Only a centered description is italic; Start, End and Justify
                                // alignments all fall back to normal style.
                                FontStyle.Italic
                            } else {
                                FontStyle.Normal
                            },
                        ),
                        textAlign = textAlign,
                    )
                    // Divider.
                    HorizontalDivider()
                    // Button.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterEnd,
                    ) {
                        // The button is pushed to the end edge. With the default onConfirm it only
                        // closes the dialog, because onConfirm falls back to onDismiss.
                        TextButton(
                            onClick = { onConfirm() },
                        ) {
                            // When no buttonText is given, the label comes from the
                            // closeButtonText string resource.
                            Text(
                                text = buttonText,
                                color = ColorPalette.onBackgroundDeep,
                                style = TextStyles.bodyStyle,
                            )
                        }
                    }
                }
            }
        }
    }
}
