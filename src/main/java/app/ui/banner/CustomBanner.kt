/*
 * Draws a full-width banner with a title row, optional end-aligned texts and a bottom divider,
 * plus a toggle variant that is placed into a ComposeView. showToogleBanner sets the view's
 * content to CustomBannerWithToggle. That composable keeps its own saved switch state and passes a
 * fixed background, a title for that state and a Switch into CustomBanner's topContent slot.
 * Flipping the switch changes the local state, which animates the switch colors and swaps the
 * title, and then the new value goes to the caller's callback.
 */
package app.ui.banner

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.rz2.checklistfacil.R
import app.ui.components.SubTitleText
import app.ui.components.ButtonText as buttonText
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

/**
 * A null title, subtitle or text leaves out that element entirely. The default title is read from
 * a string resource each time the banner is composed. The tag goes to testTag on the outer Surface
 * so tests can find it.
 */
@Composable
fun CustomBanner(
    modifier: Modifier = Modifier,
    leadingContent: @Composable () -> Unit = {},
    topContent: @Composable () -> Unit = {},
    bottomContent: @Composable () -> Unit = {},
    backgroundColor: Color = ColorPalette.primaryDeepTint,
    borderColor: Color = ColorPalette.primaryDeep,
    title: String? = stringResource(R.string.custom_banner_title),
    subtitle: String? = null,
    text: String? = null,
    onClick: () -> Unit = NoOpAction,
    onLinkClick: () -> Unit = NoOpCallback,
    tag: String = "CustomBanner"
) {
    Surface(
        modifier = modifier
            .testTag(tag)
            .fillMaxWidth()
            .background(backgroundColor)
    ) {
        Column(
            modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
        ) {
            // The top row has 16 dp start padding and no end padding. Any gap on the right has to
            // come from the slot content, as the toggle's Switch does with its own 16 dp.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .background(backgroundColor)
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        bottom = 12.dp,
                        end = 0.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // weight(1f) lets the leading content and title take all leftover width, which
                // pushes the two slot lambdas to the row's end.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    leadingContent()
                    // Title
                    title?.let {
                        SubTitleText(
                            text = it,
                            style = TextStyles.iconStyle.copy(color = ColorPalette.menuText)
                        )
                    }
                }

                // Right content section (top & bottom)
                Row(
                    modifier = Modifier.padding(horizontal = 2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Despite their names, both slots sit side by side in one horizontal row, 8 dp
                    // apart, with topContent on the left.
                    topContent()
                    bottomContent()
                }
            }

            // Text section
            Row(
                modifier = Modifier.fillMaxWidth().background(backgroundColor),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // text is placed before subtitle, and both are pushed to the end. Padding comes
                // before clickable, so the 16/10 dp margin lies outside the touch area. Taps on
                // text call onLinkClick.
                text?.let {
                    buttonText(
                        text = it,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp).clickable(onClick = onLinkClick),
                        color = ColorPalette.menuText
                    )
                }

                // Taps on subtitle call onClick. borderColor is used only here, as this text's
                // color.
                subtitle?.let {
                    buttonText(
                        text = it,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp).clickable(onClick = onClick),
                        color = borderColor
                    )
                }
            }

            // The divider is drawn in every case, even when every optional part is null.
            HorizontalDivider(
                thickness = 1.dp,
                color = ColorPalette.accentNavy
            )
        }
    }
}

@Composable
private fun CustomBannerWithToggle(
    enabledTitle: String,
    disabledTitle: String,
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit
) {
    // checked only sets the first value. rememberSaveable keeps isChecked across recreation, so
    // later changes to the checked argument do not reset it.
    var isChecked by rememberSaveable { mutableStateOf(checked) }
    var title by rememberSaveable { mutableStateOf("") }

    LaunchedEffect(checked) {
        title = if (checked) disabledTitle else enabledTitle
    }

    // Checked targets warningTintSoft and unchecked targets successStrong, with a 180 ms tween.
    // The same animated value fills both the checked and unchecked track slots below.
    val trackColor by animateColorAsState(
        targetValue = if (isChecked) ColorPalette.warningTintSoft else ColorPalette.successStrong,
        animationSpec = tween(durationMillis = 180),
        label = "track_color_animation"
    )

    val indicatorColor by animateColorAsState(
        targetValue = if (isChecked) ColorPalette.infoSurface else ColorPalette.warningSurface,
        animationSpec = tween(durationMillis = 180),
        label = "indicator_color_animation"
    )

    // The background stays the same whatever the switch state.
    val backgroundColor = ColorPalette.warningTintSoft

    // The mapping is inverted: isChecked true shows disabledTitle, and false shows enabledTitle.
    val displayTitle = if (isChecked) disabledTitle else enabledTitle

    // The Switch flips isChecked before forwarding the value it reports. The thumb icon and both
    // animated colors follow isChecked, and the unchecked border is made transparent.
    CustomBanner(
        backgroundColor = backgroundColor,
        title = displayTitle,
        leadingContent = {},
        topContent = {
            Switch(
                checked = isChecked,
                onCheckedChange = {
                    isChecked = !isChecked
                    onCheckedChanged(it)
                },
                modifier = Modifier
                    .padding(end = 16.dp),
                thumbContent = {
                    val iconRes = if (isChecked)
                        R.drawable.ic_toggle_checked
                    else
                        R.drawable.ic_toggle_unchecked
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        tint = Color.White
                    )
                },
                colors = SwitchDefaults.colors().copy(
                    checkedThumbColor = indicatorColor,
                    checkedTrackColor = trackColor,
                    uncheckedThumbColor = indicatorColor,
                    uncheckedTrackColor = trackColor,
                    uncheckedBorderColor = Color.Transparent
                )
            )
        }
    )
}

/**
 * Replaces whatever content composeView had. checked becomes the toggle's starting state, and
 * onCheckedChanged gets every later flip.
 */
fun showToogleBanner(
    checked: Boolean,
    enabledTitle: String,
    disabledTitle: String,
    composeView: ComposeView,
    onCheckedChanged: (Boolean) -> Unit
) {
    composeView.setContent {
        CustomBannerWithToggle(enabledTitle, disabledTitle, checked, onCheckedChanged)
    }
}
