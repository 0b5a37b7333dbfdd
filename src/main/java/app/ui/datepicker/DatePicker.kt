/*
 * A date field that shows the chosen Calendar as text in a bordered box and, while
 * isShowPickerDialog is true, animates a Material3 date picker into the same Box. The caller owns
 * both the selected date and the visibility flag. Taps on the field call onClick, days picked in
 * the picker come back through onDateSelected as a Calendar at local midnight, and the trailing
 * icon clears the picker state and calls onRemove. Dates are converted between java.util.Calendar
 * in the system zone and the UTC-midnight millis that Material3 uses, and formatDate renders the
 * shown text.
 */
package app.ui.datepicker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components.Text13pxRoboto400
import app.ui.components.Text14pxRoboto500
import app.ui.theme.ColorPalette
import br.com.rz2.checklistfacil.R
import location3.DateFormats
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * The shown text follows selectedDate, not the internal picker state, so the caller must pass the
 * picked date back in for the field to change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePicker(
    selectedDate: Calendar? = null,
    onDateSelected: (Calendar) -> Unit,
    onRemove: () -> Unit = {},
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isShowPickerDialog: Boolean = false,
    onClick: () -> Unit = {},
    label: String? = null,
    labelColor: Color = ColorPalette.onBackgroundDeep,
) {
    //  State for the date picker
    val datePickerState =
        rememberDatePickerState(
            initialSelectedDateMillis =
                selectedDate?.let {
                    // Builds UTC midnight of the Calendar's own year, month and day, because
                    // Material3 keys each day by UTC midnight; MONTH is zero-based, so MONTH 2
                    // becomes March. Using the Calendar's raw millis would, in a zone like UTC+3,
                    // give 21:00 UTC on the previous day. The initial value is only read when the
                    // state is first remembered.
                    LocalDate
                        .of(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH))
                        .atStartOfDay(ZoneOffset.UTC)
                        .toInstant()
                        .toEpochMilli()
                },
            selectableDates =
                object : SelectableDates {
                    // Material3 passes the day as UTC midnight millis. It is compared against
                    // today's local date taken at UTC midnight, so today's own cell is selectable
                    // in every zone.
                    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                        // Disable dates before today
                        val today =
                            LocalDate
                                .now()
                                .atStartOfDay(ZoneOffset.UTC)
                                .toInstant()
                                .toEpochMilli()
                        // For a local date of 10 May, today is 10 May 00:00 UTC: the 9 May cell is
                        // one day of millis smaller and is rejected, while the 10 May cell is
                        // equal and is accepted.
                        return utcTimeMillis >= today
                    }
                },
        )

    // Dates before today have already been un-selectable, so the selected date should be valid
    val selectedDateMillis = datePickerState.selectedDateMillis

    // Keyed on the selected millis, so it runs on every pick and also on first composition when an
    // initial date exists, which reports that initial date through onDateSelected as well.
    LaunchedEffect(selectedDateMillis) {
        val millis = datePickerState.selectedDateMillis
        // A null selection, for example after the icon clears it, returns without calling
        // onDateSelected.
        if (millis != null && datePickerState.selectedDateMillis != null) {
            // Convert millis back to Calendar, handling timezone correctly
            val calendar =
                GregorianCalendar.from(
                    Instant
                        .ofEpochMilli(millis)
                        .atZone(ZoneOffset.UTC)
                        .toLocalDate()
                        .atStartOfDay(ZoneId.systemDefault()) // Convert to local time zone
                )
            // Takes the UTC calendar day of the cell and starts it at midnight in the system zone,
            // so picking 15 March yields 15 March 00:00 local time whatever the offset.
            onDateSelected(calendar)
        }
    }

    Box(modifier = modifier.wrapContentSize()) {
        Column(modifier = Modifier.wrapContentSize().fillMaxWidth()) {
            if (label != null) {
                Text13pxRoboto400(
                    text = label,
                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                    color = labelColor,
                )
            }
            // The field takes 55% of the column width, and a tap on it or on its text calls
            // onClick.
            Surface(
                modifier = Modifier.fillMaxWidth(0.55f).clickable(enabled = enabled, onClick = onClick),
                shape = RoundedCornerShape(8.dp),
                color = Color.White,
                border = BorderStroke(1.dp, ColorPalette.accentNavy),
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 7.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With no date the text is empty, and the alpha of 0 below hides it while
                    // keeping the row's height.
                    val dateText = selectedDate?.let { formatDate(it) } ?: ""
                    Text14pxRoboto500(
                        text = dateText,
                        modifier =
                            Modifier
                                .weight(1f)
                                .alpha(if (selectedDate != null) 1f else 0f)
                                .clickable(enabled = enabled, onClick = onClick),
                        color = ColorPalette.overlayDark,
                    )
                    val icon =
                        when {
                            // The X icon shows when a date is displayed and the calendar icon
                            // otherwise, but both share the same clearing click handler.
                            selectedDate != null && dateText.isNotEmpty() -> R.drawable.ic_x
                            else -> R.drawable.ic_calendar
                        }
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = "remove icon",
                        modifier =
                            Modifier
                                .size(22.dp)
                                .clickable {
                                    // Nulling the state re-runs the effect above without calling
                                    // onDateSelected, so onRemove is the only signal the caller
                                    // gets.
                                    datePickerState.selectedDateMillis = null
                                    onRemove()
                                }
                                .testTag("Icon_ClockRemoveClick"),
                        tint = ColorPalette.iconTint,
                    )
                }
            }
        }
        // The picker is laid out inside this Box at the bottom centre rather than in a separate
        // window, with title, headline and mode toggle hidden.
        AnimatedVisibility(
            visible = isShowPickerDialog,
        ) {
            DatePicker(
                state = datePickerState,
                modifier =
                    Modifier
                        .testTag("ClockClickInput_DatePicker")
                        .wrapContentSize()
                        .align(Alignment.BottomCenter),
                title = null,
                headline = null,
                showModeToggle = false,
                colors =
                    DatePickerDefaults.colors(
                        containerColor = Color.White,
                        titleContentColor = labelColor,
                        dayContentColor = labelColor,
                        selectedDayContainerColor = labelColor,
                        todayContentColor = labelColor,
                        todayDateBorderColor = labelColor,
                    ),
            )
        }
    }
}

// Helper function to format Calendar to String for display
private fun formatDate(calendar: Calendar): String {
    // The pattern comes from DateFormats.datePattern() in the default locale. The formatter takes
    // the Calendar's own zone, so the printed day matches the Calendar's fields rather than the
    // device zone.
    val dateFormat = SimpleDateFormat(DateFormats.datePattern(), Locale.getDefault())
    dateFormat.timeZone = calendar.timeZone
    return dateFormat.format(calendar.time)
}
