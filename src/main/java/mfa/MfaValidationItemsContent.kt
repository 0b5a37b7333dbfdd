/*
 * Shows two dismissible banners, each with a caption and a close icon, and each fading in and out
 * on its own flag. The flags come from the constructor, so the close icons only report through
 * onResend and onError. The caller must rebuild with a flag set to false to fade that banner out,
 * and both banners can be visible at once.
 */
package mfa

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.CaptionText
import app.ui.theme.ColorPalette

/**
 * modifier is applied only to the captions and spacers. Each row builds its own Modifier chain, so
 * the caller's modifier never reaches the row background.
 */
internal class MfaValidationItemsContent(
    private val showResend: Boolean,
    private val showError: Boolean,
    private val modifier: Modifier,
    private val onResend: () -> Unit,
    private val onError: () -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // Changing showResend between recompositions runs the fade, and the content stays composed
        // until the fade-out ends.
        AnimatedVisibility(
            visible = showResend,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Padding comes before background, so the 8dp vertical gap stays outside the rounded
            // textLight fill.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .background(
                        color = ColorPalette.textLight,
                        shape = RoundedCornerShape(8.dp)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CaptionText(
                    text = stringResource(id = R.string.firstMessage),
                    modifier = modifier.padding(start = 12.dp, top = 8.dp, bottom = 8.dp),
                    color = ColorPalette.whiteBright
                )
                // The weighted spacer takes all the free width, which pushes the close icon to the
                // row's end.
                Spacer(modifier = modifier.weight(1f))
                // Tapping the icon only calls onResend and leaves showResend unchanged.
                IconButton(
                    onClick = { onResend() },
                    content = {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    },
                )
            }
        }
        // showError alone decides this banner, independently of the first one, and it uses the
        // same fade.
        AnimatedVisibility(
            visible = showError,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .background(
                        color = ColorPalette.textLight,
                        shape = RoundedCornerShape(8.dp)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Same caption layout as the first banner, but with the secondMessage resource.
                CaptionText(
                    text = stringResource(id = R.string.secondMessage),
                    modifier = modifier.padding(start = 12.dp, top = 8.dp, bottom = 8.dp),
                    color = ColorPalette.whiteBright
                )
                Spacer(modifier = modifier.weight(1f))
                // Tapping calls onError, and the caller must respond to it for the banner to hide.
                IconButton(
                    onClick = { onError() },
                    content = {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    },
                )
            }
        }

    }
}
