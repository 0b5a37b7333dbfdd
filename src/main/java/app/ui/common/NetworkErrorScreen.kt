/*
 * Renders a full-width, vertically scrollable connection-problem screen: an image, a title, a
 * three-part message and an outline retry button, stacked and centred in a padded column. The
 * message is built as one annotated string so the highlighted middle phrase can use its own font
 * while the whole text wraps and centres as one paragraph. The only input is the retry callback,
 * which goes straight to the button; the only state is the remembered scroll position.
 */
package app.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import app.fab.outlineButton
import app.ui.components.TitleText
import br.com.rz2.checklistfacil.R
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

/**
 * Defaults to NoOpAction, so the button can be shown and tapped without a handler and then does
 * nothing.
 */
@Composable
fun NetworkErrorScreen(
    onRetry: () -> Unit = NoOpAction,
) {
    // Scrolling keeps the button reachable when the content is taller than the available height.
    // The remembered scroll state keeps the position across recompositions.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(horizontal = 32.dp)
        ) {
            // The null content description marks the image as decorative, so accessibility
            // services skip it. The test tag lets UI tests find it.
            Image(
                painter = painterResource(R.drawable.img_no_internet),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .size(144.dp)
                    .testTag("emptyImage")
            )
            TitleText(
                stringResource(R.string.connection_problem_title),
                Modifier.padding(bottom = 8.dp, top = 16.dp),
                TextStyles.badgeStyle.copy(color = ColorPalette.secondaryDeep)
            )

            Text(
                buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            fontSize = 14.sp, fontFamily = TextStyles.linkStyle,
                            letterSpacing = 1.sp,
                        )
                    ) {
                        append(stringResource(R.string.connection_problem_text_1))
                    }
                    withStyle(
                        style = SpanStyle(
                            fontSize = 14.sp, fontFamily = TextStyles.iconAccentFont,
                            letterSpacing = 1.sp,
                        )
                    ) {
                        // The spaces on both sides keep the highlighted phrase from running into
                        // its neighbours, because each part is a separate resource string.
                        append(" " + stringResource(R.string.connection_problem_text_highlight) + " ")
                    }
                    // Unlike the first two spans, this one sets no letter spacing, so the last
                    // part falls back to the spacing of the Text.
                    withStyle(
                        style = SpanStyle(
                            fontSize = 14.sp, fontFamily = TextStyles.linkStyle,
                        )
                    ) {
                        append(stringResource(R.string.connection_problem_text_2))
                    }
                },
                color = ColorPalette.secondaryDeep,
                textAlign = TextAlign.Center
            )
            // A tap calls onRetry directly. This screen does not change its own content in
            // response.
            outlineButton(
                Modifier.padding(vertical = 16.dp),
                text = stringResource(R.string.connection_problem_primary_button),
                style = TextStyles.bodyStyle.copy(
                    color = ColorPalette.onBackgroundDeep,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 1.25.sp
                ),
                onClick = onRetry
            )
        }
    }

}
