/*
 * Renders a labelled, rounded white field that shows a text value beside a calendar icon and, when
 * asked, a Material 3 DatePicker in the same Box. The field keeps no selection state of its own.
 * The caller owns the text, the picker state and the showDatePicker flag, and gets taps through
 * onValueClick and onIconClick. So opening the picker, closing it and turning a chosen date into
 * value are all left to the caller. The picker is drawn in the Box after the Column, so it
 * overlaps the field instead of pushing other content down.
 */
package app.clickinput

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.components.Text13pxRoboto400
import app.ui.components.Text14pxRoboto500
import app.ui.theme.ColorPalette

/**
 * Fixed tag for the trailing icon. Unlike the text's tag, it is not built from testTag, so every
 * instance carries the same icon tag.
 */
private val IconClockRemoveClickTag = "Icon_ClockRemoveClick"

/**
 * DatePicker and DatePickerState are experimental Material 3 API, hence the opt-in. The default
 * state is remembered inside this composable, so a caller that wants to read the picked date has
 * to pass its own state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClockClickInput(
    state: DatePickerState = rememberDatePickerState(),
    value: String = "",
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onValueClick: () -> Unit = {},
    onIconClick: () -> Unit = {},
    showDatePicker: Boolean = false,
    label: String? = null,
    labelColor: Color = ColorPalette.onBackgroundDeep,
    testTag: String = "ClockClickInput",
) {
    // This Box is the common parent of the field Column and the picker, which is what lets the
    // picker use align(BottomCenter).
    Box(modifier.wrapContentHeight().testTag(testTag)) {

        Column(
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            // A null label drops the label row entirely, while an empty string still adds a padded
            // Text.
            if (label != null) {
                Text13pxRoboto400(
                    text = label,
                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                    color = labelColor
                )
            }

            // Only the outer Box takes the caller's modifier, so any size or padding the caller
            // adds is applied once.
            Surface(
                modifier = Modifier
                    .fillMaxWidth(0.55f)
                    .clickable { onValueClick() },
                shape = RoundedCornerShape(8.dp),
                color = Color.White,
                border = BorderStroke(1.dp, ColorPalette.borderColor),
            ) {
                // weight(1f) gives the text all the width left after the 22 dp icon and the 2 dp
                // gap.
                Row(
                    Modifier.padding(horizontal = 8.dp, vertical = 7.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An empty value stays in the layout but is drawn invisible
                    Text14pxRoboto500(
                        text = value,
                        color = ColorPalette.primaryDeep,
                        modifier = Modifier
                            .weight(1f)
                            .alpha(if (value.isEmpty()) 0f else 1f)
                            .clickable { onValueClick() }
                            .testTag("Text_$testTag")
                            .clickable { onValueClick() }
                    )
                    // The icon has its own clickable, which takes the tap, so tapping the icon
                    // calls onIconClick rather than the Surface's onValueClick.
                    Icon(
                        painter = painterResource(R.drawable.ic_today),
                        contentDescription = "today icon",
                        modifier = Modifier
                            .size(22.dp)
                            .clickable { onIconClick() }
                            .testTag(IconClockRemoveClickTag),
                        tint = Color.Black
                    )
                }
            }
        }

        // The picker is composed only while the flag is true. Because its state comes in as a
        // parameter, a selection survives the picker being hidden and shown again.
        if (showDatePicker) {
            // Title, headline and mode toggle are blanked, leaving just the calendar. Every colour
            // slot set here uses labelColor, so selected days and today's border match the label.
            DatePicker(
                state = state,
                modifier = Modifier
                    .testTag("ClockClickInput_DatePicker")
                    .wrapContentHeight()
                    .align(Alignment.BottomCenter),
                title = {},
                headline = {},
                showModeToggle = false,
                colors = DatePickerDefaults.colors(
                    titleContentColor = labelColor,
                    dayContentColor = labelColor,
                    selectedDayContainerColor = labelColor,
                    todayContentColor = labelColor,
                    todayDateBorderColor = labelColor
                )
            )
        }
    }
}
