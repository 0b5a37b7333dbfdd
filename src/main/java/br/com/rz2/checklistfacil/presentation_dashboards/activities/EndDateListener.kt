/*
 * Handles a date picked for the end of the range. The choice is set to local midnight and checked
 * against startCalendar. A rejected choice shows a snackbar. An accepted one is written into
 * endCalendar, the end-date label and the activity's endTimestamp. StartDateListener applies the
 * mirror-image check for the start date.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.activities

import android.app.DatePickerDialog
import android.widget.DatePicker
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.utils.DateTimeUtil
import java.util.Calendar

class EndDateListener(
    private val startCalendar: Calendar,
    private val activity: NewDashboardsActivity,
    private val endCalendar: Calendar
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The candidate is built in a fresh Calendar so that endCalendar is left untouched when
        // the date is rejected.
        val selectedCalendar = Calendar.getInstance()
        selectedCalendar.set(Calendar.YEAR, year)
        selectedCalendar.set(Calendar.MONTH, monthOfYear)
        selectedCalendar.set(Calendar.DATE, dayOfMonth)
        // Clearing the time fields makes the check work by whole days. For example, if
        // startCalendar holds 10 March 00:00, picking 10 March is not before it and is accepted.
        // The milliseconds must be cleared too, because getInstance carries the current time.
        selectedCalendar.set(Calendar.HOUR_OF_DAY, 0)
        selectedCalendar.set(Calendar.MINUTE, 0)
        selectedCalendar.set(Calendar.SECOND, 0)
        selectedCalendar.set(Calendar.MILLISECOND, 0)
        // An end date before the start date is rejected
        if (selectedCalendar.before(startCalendar)) {
            activity.showSnackBar(
                activity.binding.textViewUser,
                activity.getString(R.string.message_invalid_end_date)
            )
        } else {
            endCalendar.set(Calendar.YEAR, year)
            endCalendar.set(Calendar.MONTH, monthOfYear)
            endCalendar.set(Calendar.DATE, dayOfMonth)
            endCalendar.set(Calendar.HOUR_OF_DAY, 0)
            endCalendar.set(Calendar.MINUTE, 0)
            endCalendar.set(Calendar.SECOND, 0)
            endCalendar.set(Calendar.MILLISECOND, 0)
            activity.binding.txtEndDate.text = DateTimeUtil.calendarToLocalDateString(endCalendar)
            // The timestamp is epoch milliseconds for local midnight at the start of the chosen
            // day, not for its end.
            activity.endTimestamp = endCalendar.time.time
        }
    }

}
