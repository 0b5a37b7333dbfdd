/*
 * Renders a centered, scrollable notice with an image, a title, a three-part styled message and a
 * retry button. The retry button and a pull-down gesture both call the same onRetry callback. The
 * pull-refresh spinner does not track onRetry itself: it follows the value that
 * StartedOnWebViewModel.getInternetStatus() emits, which is collected with lifecycle awareness.
 * Callers control the button through enabled and can pass their own view model, or rely on the
 * Hilt-provided one.
 */
package app.checklists.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.checklists.R
import app.fab.outlineButton
import app.ui.components.TitleText
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import checklist.startedonweb.presentation.StartedOnWebViewModel

/**
 * The opt-in is required because the pull-refresh APIs used below are marked
 * ExperimentalMaterialApi. With the defaults, onRetry does nothing, so both the pull gesture and
 * the button are no-ops unless a callback is supplied.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ConnectionProblemBox(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
    enabled: Boolean = true,
    startedOnWebViewModel: StartedOnWebViewModel = hiltViewModel(),
) {
    // The flow is read with collectAsStateWithLifecycle, so collection pauses while the lifecycle
    // is below STARTED and the last value stays in effect.
    val connectionState by startedOnWebViewModel.getInternetStatus().collectAsStateWithLifecycle()
    // The emitted status is used directly as the refreshing flag. A true value keeps the spinner
    // visible whether or not a retry was started here, and a false value hides it.
    val isRefreshing = connectionState
    // onRetry fires when the user drags past the refresh threshold and releases.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRetry)

    // pullRefresh sits outside verticalScroll so it receives the nested-scroll events from the
    // scrollable content. That scroll container is what lets a drag register even when the column
    // fits on screen.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .pullRefresh(pullRefreshState)
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the image as decorative for accessibility. The test
            // tag lets UI tests find it.
            Image(
                painter = painterResource(R.drawable.no_internet),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(0.6f).testTag("NoInternetImage"),
                contentScale = ContentScale.Fit
            )

            TitleText(stringResource(R.string.connection_problem_title), Modifier)

            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The three segments are appended with no separators, so the spacing between them
                // comes only from the strings themselves.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                fontSize = 14.sp,
                                fontFamily = TextStyles.linkStyle,
                                letterSpacing = 0.5.em
                            )
                        ) {
                            append(stringResource(R.string.connection_problem_text_1))
                        }
                        withStyle(
                            SpanStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = TextStyles.iconAccentFont,
                                letterSpacing = 0.5.em
                            )
                        ) {
                            // The highlighted phrase is padded with a space on each side so it
                            // does not run into the surrounding plain-text segments.
                            append(" ${stringResource(R.string.connection_problem_text_highlight)} ")
                        }
                        withStyle(
                            SpanStyle(
                                fontSize = 14.sp,
                                fontFamily = TextStyles.linkStyle,
                                letterSpacing = 0.5.em
                            )
                        ) {
                            append(stringResource(R.string.connection_problem_text_2))
                        }
                    },
                    color = ColorPalette.overlayDark,
                    textAlign = TextAlign.Center
                )
            }
            
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val tryAgainText = stringResource(R.string.try_again)
                // The label colour follows enabled: onBackgroundDeep when true and accentRed when
                // false.
                val tryAgainStyle = TextStyles.bodyStyle.copy(
                    color = if (enabled) ColorPalette.onBackgroundDeep else ColorPalette.accentRed
                )

                // The same enabled flag also goes to the button, so the label style and
                // clickability change together.
                outlineButton(
                    modifier = Modifier,
                    text = tryAgainText,
                    style = tryAgainStyle,
                    onClick = onRetry,
                    enabled = enabled
                )
            }

        }
        // Declared after the Column so it draws on top of the content, pinned to the top centre.
        // scale = false keeps it at full size instead of growing with the pull distance.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            scale = false
        )
    }
}
