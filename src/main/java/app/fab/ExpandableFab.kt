/*
 * Draws a floating action button that opens and closes a menu of labelled sub-buttons, with the
 * open state held in ExpandableFab and passed down. ExpandableFab builds the camera entry and an
 * optional files entry, then hands them with a toggle callback to ExpandableFabContent. That
 * composable stacks a dimming overlay under a vertical or horizontal body. Each body pins the main
 * button to the bottom end of the available area and animates the entries in and out as expanded
 * changes. Tapping the main button flips the state, and tapping the overlay, which only shows
 * while open, closes it.
 */
package app.fab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import br.com.rz2.checklistfacil.R
import floatingactions.CircularFab
import floatingactions.FabWithLabelUiModel
import ui.icons.FileIcon
import ui.icons.PhotoCameraIcon

/**
 * Owns the open state and turns the caller's camera and files callbacks into sub-button models.
 * The layout itself is left to ExpandableFabContent.
 */
@Composable
fun ExpandableFab(
    modifier: Modifier = Modifier,
    expandedIcon: @Composable () -> Unit = {},
    collapsedIcon: @Composable () -> Unit = {},
    vertical: Boolean = true,
    color: Color = ColorPalette.onBackgroundDeep,
    onCameraClick: () -> Unit = {},
    onFilesClick: () -> Unit = {},
    hasFiles: Boolean = true
) {
    // Starts closed and survives recomposition; only the lambdas created below change it.
    var expanded by remember { mutableStateOf(false) }
    
    // The entry list is rebuilt on each recomposition, with labels read from string resources and
    // icons tinted with color. For example, hasFiles = true gives two entries, CameraFab then
    // FilesFab, and each runs the caller's callback before setting expanded to false. hasFiles =
    // false gives only the camera entry.
    ExpandableFabContent(
        modifier = modifier,
        expanded = expanded,
        expandedIcon = expandedIcon,
        collapsedIcon = collapsedIcon,
        vertical = vertical,
        onToggle = {
            expanded = !expanded
        },
        color = color,
        fabs = if (hasFiles) listOf(
            FabWithLabelUiModel(
                label = stringResource(R.string.camera),
                icon = {
                    PhotoCameraIcon(
                        tint = color,
                        modifier = Modifier
                    )
                },
                testTag = "CameraFab",
                onClick = {
                    onCameraClick()
                    expanded = false
                },
                systemColor = color
            ),
            FabWithLabelUiModel(
                label = stringResource(R.string.files),
                icon = {
                    FileIcon(
                        tint = color,
                        modifier = Modifier
                    )
                },
                testTag = "FilesFab",
                onClick = {
                    onFilesClick()
                    expanded = false
                },
                systemColor = color
            )
        ) else listOf(
            FabWithLabelUiModel(
                label = stringResource(R.string.camera),
                icon = {
                    PhotoCameraIcon(
                        tint = color,
                        modifier = Modifier
                    )
                },
                testTag = "CameraFab",
                onClick = onCameraClick,
                systemColor = color
            )
        )
    )
}

/**
 * Stateless: expanded and onToggle come from the caller, so this can be driven directly with a
 * fixed state.
 */
@Composable
fun ExpandableFabContent(
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    expandedIcon: @Composable () -> Unit = {},
    collapsedIcon: @Composable () -> Unit = {},
    vertical: Boolean = true,
    onToggle: () -> Unit = {},
    color: Color = ColorPalette.onBackgroundDeep,
    fabs: List<FabWithLabelUiModel> = emptyList()
) {
    // A Box draws its children in order, so the overlay sits beneath the body and the body's
    // buttons still receive taps above it.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // Transparent background when expanded
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // visible is fixed to true because AnimatedVisibility already decides presence and
            // fades it. A tap calls onToggle, which closes the menu since the overlay only exists
            // while expanded.
            TransparentBackground(visible = true, onClick = { onToggle() })
        }
        Box(
            modifier = modifier.fillMaxSize()
        ) {
            // vertical picks the layout: entries stacked above the main button, or placed beside
            // it in one row.
            if (vertical) {
                VerticalOrientationFabBody(
                    expanded = expanded,
                    expandedIcon = expandedIcon,
                    collapsedIcon = collapsedIcon,
                    onToggle = onToggle,
                    color = color,
                    fabs = fabs
                )
            } else {
                HorizontalOrientationFabBody(
                    expanded = expanded,
                    expandedIcon = expandedIcon,
                    collapsedIcon = collapsedIcon,
                    onToggle = onToggle,
                    color = color,
                    fabs = fabs
                )
            }
        }
    }
}

/**
 * Tinted full-area layer whose clickable modifier takes taps, so content beneath it does not get
 * them while it is shown.
 */
@Composable
fun TransparentBackground(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    onClick: () -> Unit = {},
    testTag: String = "TransparentBackground",
) {
    // fillMaxSize with fraction 0 gives the box no size when visible is false, so it neither draws
    // nor catches taps.
    Box(
        modifier = modifier
            .testTag(testTag)
            .fillMaxSize(if (visible) 1f else 0f) // Covers the whole area only while visible
            .background(ColorPalette.overlayLight)
            .clickable { onClick() }
    ) {}
}

@Composable
fun VerticalOrientationFabBody(
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    expandedIcon: @Composable () -> Unit = {},
    collapsedIcon: @Composable () -> Unit = {},
    onToggle: () -> Unit = {},
    color: Color = ColorPalette.onBackgroundDeep,
    fabs: List<FabWithLabelUiModel> = emptyList()
) {
    // The leading weighted Spacer takes all leftover height, which pushes both rows to the bottom:
    // sub-buttons first, main button below them.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            modifier = Modifier.weight(1f)
        )
        // Sub-FABs (animated visibility)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The weighted Spacer fills the row's start, so the sub-buttons sit against the end
            // edge, in line with the main button.
            Spacer(modifier = Modifier.weight(1f))
            // The lambda { it } sets the start offset to the content's full height, so entries
            // slide up from one height below while scaling in over 250 ms. Exit runs the same path
            // in reverse.
            AnimatedVisibility(
                visible = expanded,
                enter = slideInVertically(
                    animationSpec = tween(250)
                ) { it } + scaleIn(
                    animationSpec = tween(250)
                ),
                exit = slideOutVertically(
                    animationSpec = tween(250)
                ) { it } + scaleOut(
                    animationSpec = tween(250)
                )
            ) {
                // expanded is passed as true here and as false in the horizontal body; the open
                // state itself is handled by the surrounding AnimatedVisibility.
                FabBox(
                    expanded = true,
                    items = fabs
                )
            }
        }

        // Main button diameter, shared by both bodies. The suppression silences the lint rule on
        // the literal.
        @Suppress("detekt:MagicNumber") val fabSize = 52.dp

        // Main FAB
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.weight(1f))
            // The test tag tracks the state, for example Circular_FAB_opened while expanded. The
            // icon swaps between expandedIcon and collapsedIcon the same way.
            CircularFab(
                modifier = Modifier.testTag(
                    if (expanded) "Circular_FAB_opened" else "Circular_FAB_closed"
                ),
                color = color,
                size = fabSize,
                icon = {
                    if (expanded) {
                        expandedIcon()
                    } else {
                        collapsedIcon()
                    }
                },
                onClick = {
                    onToggle()
                }
            )
        }
    }
}

/**
 * Same structure as the vertical body, except the entries and the main button share one bottom
 * row, with the entries placed before the button.
 */
@Composable
fun HorizontalOrientationFabBody(
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    expandedIcon: @Composable () -> Unit = {},
    collapsedIcon: @Composable () -> Unit = {},
    onToggle: () -> Unit = {},
    color: Color = ColorPalette.onBackgroundDeep,
    fabs: List<FabWithLabelUiModel> = emptyList()
) {
    // The weighted top Spacer pushes the single row to the bottom edge.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            modifier = Modifier.weight(1f)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Pushes everything after it to the row's end, so the order reads: sub-buttons, then
            // main button at the far end.
            Spacer(
                modifier = Modifier.weight(1f)
            )
            // { it } sets the start offset to the content's full width, so entries slide in from
            // the right toward the main button while scaling over 250 ms. Exit reverses this.
            AnimatedVisibility(
                visible = expanded,
                enter = slideInHorizontally(
                    animationSpec = tween(250)
                ) { it } + scaleIn(
                    animationSpec = tween(250)
                ),
                exit = slideOutHorizontally(
                    animationSpec = tween(250)
                ) { it } + scaleOut(
                    animationSpec = tween(250)
                )
            ) {
                FabBox(
                    expanded = false,
                    items = fabs
                )
            }
            // Same 52 dp diameter as in the vertical body.
            @Suppress("detekt:MagicNumber") val fabSize = 52.dp
            // Here the main button follows the animated entries in the same Row, so they appear to
            // its left. Tag and icon switching match the vertical body.
            CircularFab(
                modifier = Modifier.testTag(
                    if (expanded) "Circular_FAB_opened" else "Circular_FAB_closed"
                ),
                size = fabSize,
                icon = {
                    if (expanded) {
                        expandedIcon()
                    } else {
                        collapsedIcon()
                    }
                },
                onClick = {
                    onToggle()
                },
                color = color
            )
        }
    }
}
