/*
 * Packages the end-date field's state and callbacks so that a lazy list item can compose
 * ClockClickInput simply by invoking the object. The caller owns the DatePickerState and the
 * showDatePicker flag. This class only forwards them, together with the date text and the label
 * color.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.R
import app.clickinput.ClockClickInput

/**
 * The opt-in is required because DatePickerState belongs to the experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class CreateActionFormDatePickerContent(
    private val datePickerState: DatePickerState,
    private val dateString: String,
    private val onClockClick: () -> Unit,
    private val onClockRemoveClick: () -> Unit,
    private val showDatePicker: Boolean,
    private val systemColor: Color
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Taps on the value go to onClockClick and taps on the icon go to onClockRemoveClick. The
        // label text comes from the end_date_title string resource.
        ClockClickInput(
            state = datePickerState,
            value = dateString,
            onValueClick = onClockClick,
            onIconClick = onClockRemoveClick,
            showDatePicker = showDatePicker,
            label = stringResource(R.string.end_date_title),
            labelColor = systemColor,
        )
    }
}
