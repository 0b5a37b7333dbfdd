/*
 * Shows a full-screen, centred connection-problem message with an image, a title, a three-part
 * styled message and a retry button. The user can retry by tapping the button or by pulling down.
 * Both paths report ContinuedOnWebEvent.TryAgain through the events callback, so the caller
 * decides what a retry does. The pull-refresh state and its indicator take their refreshing flag
 * from a remembered Boolean, which starts false and is read through isVisible.
 */
package app.checklists.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import app.fab.textButton
import app.ui.components.TitleText
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import model.ContinuedOnWebEvent
import resources.R

/**
 * The opt-in is required because the Material pull-refresh state, modifier and indicator are
 * marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContinuedConnectionProblemBox(events: (ContinuedOnWebEvent) -> Unit, enabled: Boolean = true) {
    // Remembered so the refreshing flag keeps its value across recompositions; it starts false, so
    // the indicator does not show a running refresh.
    val state = remember { mutableStateOf(false) }
    // Pulling down sends the same ContinuedOnWebEvent.TryAgain as the button, so both retry paths take the same
    // route.
    val pullRefreshState = rememberPullRefreshState(
        isVisible(state),
        onRefresh = {
            events(ContinuedOnWebEvent.TryAgain)
        },
    )
    // Order matters here: pullRefresh wraps verticalScroll, so the drag that the scroll container
    // leaves unused at its top reaches the pull state. Because of this the screen can still be
    // pulled when its content fits without scrolling.
    Box(
        Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center,
    ) {
        // The horizontal padding keeps the text off the screen edges, and spacedBy puts 20dp
        // between each pair of children.
        Column(
            Modifier.padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is decorative and has no content description; it takes 60% of the
            // available width, and the test tag lets UI tests find it.
            Image(
                painterResource(R.drawable.img_no_internet),
                null,
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .testTag("NoInternetImage"),
                contentScale = ContentScale.FillHeight,
            )

            TitleText(
                stringResource(R.string.continued_connection_problem_title),
                modifier = Modifier,
            )

            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Builds one centred paragraph from three string resources; all three use 14sp and
                // 0.5sp letter spacing, and only the middle part is bold in the accent font.
                Text(
                    buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                fontSize = 14.sp,
                                fontFamily = TextStyles.linkStyle,
                                letterSpacing = 0.5.sp,
                            ),
                        ) {
                            append(stringResource(R.string.continued_connection_problem_message_start))
                        }
                        withStyle(
                            SpanStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = TextStyles.iconAccentFont,
                                letterSpacing = 0.5.sp,
                            ),
                        ) {
                            // The highlight gets a space on each side so it does not run into the
                            // start and end parts.
                            append(" ${stringResource(R.string.continued_connection_problem_message_highlight)} ")
                        }
                        withStyle(
                            SpanStyle(
                                fontSize = 14.sp,
                                fontFamily = TextStyles.linkStyle,
                                letterSpacing = 0.5.sp,
                            ),
                        ) {
                            append(stringResource(R.string.continued_connection_problem_message_end))
                        }
                    },
                    color = ColorPalette.textColor,
                    textAlign = TextAlign.Center,
                )
            }

            Row(
                Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The text colour follows enabled, and enabled is also passed to textButton; the
                // pull gesture above does not read enabled.
                textButton(
                    Modifier,
                    text = stringResource(R.string.continued_connection_problem_button),
                    style = TextStyles.bodyStyle.copy(
                        color = if (enabled) ColorPalette.buttonEnabledText else ColorPalette.buttonDisabledText,
                    ),
                    onClick = {
                        events(ContinuedOnWebEvent.TryAgain)
                    },
                    enabled = enabled,
                )
            }
        }

        // Drawn after the Column so it sits on top, pinned to the top centre, and it follows the
        // pull progress held in pullRefreshState.
        PullRefreshIndicator(
            isVisible(state),
            pullRefreshState,
            Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * Reads the flag during composition, so the composables that read it recompose when its value
 * changes.
 */
private fun isVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}
