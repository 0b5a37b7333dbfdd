/*
 * Renders a fixed-width card with an image, a title, a subtitle and two text buttons, and mounts
 * it into an existing ComposeView. showCustomDialog only forwards its arguments into
 * CustomDialogContent through setContent. Both click callbacks are passed through unchanged, so
 * nothing here hides or removes the view after a click.
 */
package app.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fab.textButton
import graphics.AppColors
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

@Composable
fun CustomDialogContent(
    imageRes: Int,
    title: String,
    subtitle: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onPositiveAction: () -> Unit,
    onNegativeAction: () -> Unit
) {
    // The card is 280dp wide, its height follows the content, and it draws a background with 16dp
    // rounded corners.
    Box(
        modifier = Modifier
            .width(280.dp)
            .wrapContentHeight()
            .background(
                color = AppColors.background(),
                shape = RoundedCornerShape(16.dp)
            )
    ) {
        // Children sit 16dp apart, centered horizontally, inside 16dp of padding.
        Column(
            modifier = Modifier
                .background(
                    color = AppColors.background(),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so accessibility services treat the image as decorative.
            // FillWidth scales it to fill the 115dp width.
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier
                    .size(115.dp),
                contentScale = ContentScale.FillWidth
            )

            Text(
                text = title,
                style = TextStyles.getCaptionStyle().copy(fontSize = 17.sp),
                textAlign = TextAlign.Center,
            )
            Text(
                text = subtitle,
                style = TextStyles.getOverlineStyle().copy(
                    color = ColorPalette.getOverlayLight(),
                    letterSpacing = 0.1.sp
                ),
                textAlign = TextAlign.Center,
            )

            // SpaceBetween puts the negative button at the start and the positive one at the end
            // of the full width.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Only the negative button overrides its style, tinting it with the overlay color.
                // The positive button keeps textButton's default.
                textButton(
                    text = negativeButtonText,
                    style = TextStyles.getBodyStyle().copy(color = ColorPalette.getOverlayLight()),
                    onClick = onNegativeAction
                )

                textButton(
                    text = positiveButtonText,
                    onClick = onPositiveAction
                )
            }
        }
    }
}

fun showCustomDialog(
    composeView: ComposeView,
    imageRes: Int,
    title: String,
    subtitle: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onPositiveAction: () -> Unit,
    onNegativeAction: () -> Unit
) {
    // setContent replaces any composition already in the view, so calling this again swaps in the
    // new content.
    composeView.setContent {
        CustomDialogContent(
            imageRes = imageRes,
            title = title,
            subtitle = subtitle,
            positiveButtonText = positiveButtonText,
            negativeButtonText = negativeButtonText,
            onPositiveAction = onPositiveAction,
            onNegativeAction = onNegativeAction
        )
    }
}
