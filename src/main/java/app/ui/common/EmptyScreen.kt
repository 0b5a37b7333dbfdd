/*
 * Draws a scrollable, top-centered placeholder with an image, a heading, an optional subtitle
 * parsed from HTML into plain text, and an optional outline button that calls onAction. The
 * content sits in a padded column with 20dp spacing, inside a full-size box that scrolls
 * vertically, so long text stays reachable on small screens.
 */
package app.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import app.fab.outlineButton
import app.ui.components.H1Text
import app.ui.components.H4Text
import app.ui.theme.ColorPalette

@Composable
fun EmptyScreen(
    modifier: Modifier = Modifier,
    imageRes: Int,
    text: String,
    subtitleHtml: String? = null,
    showButton: Boolean = false,
    buttonText: String = "",
    onAction: () -> Unit = {},
) {
    // verticalScroll follows fillMaxSize on the caller's modifier, so the box fills its parent and
    // scrolls when the column is taller.
    Box(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the image as decorative for accessibility services.
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .size(144.dp)
                    .fillMaxWidth(0.6f)
                    .testTag("emptyImage"),
            )

            H1Text(text, color = ColorPalette.secondaryDeep)
            // fromHtml strips tags and decodes entities, and toString drops styling spans, so
            // H4Text gets plain text; a null subtitle draws nothing.
            subtitleHtml?.let {
                H4Text(
                    HtmlCompat.fromHtml(subtitleHtml, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        .toString(),
                    color = ColorPalette.secondaryDeep,
                    textAlign = TextAlign.Center,
                )
            }

            // buttonText defaults to empty, so callers that set showButton should pass a label.
            if (showButton) {
                outlineButton(
                    modifier = Modifier.padding(vertical = 12.dp),
                    text = buttonText,
                    onClick = onAction,
                )
            }
        }
    }
}
