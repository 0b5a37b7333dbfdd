/*
 * Handles a date picked for the start of the range. The choice is set to local midnight and
 * checked against endCalendar. A rejected choice shows a snackbar. An accepted one is written into
 * startCalendar, the start-date label and the activity's startTimestamp. The constructor takes
 * end, activity, start, which is the reverse of EndDateListener's order.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.activities

import android.app.DatePickerDialog
import android.widget.DatePicker
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.utils.DateTimeUtil
import java.util.Calendar

class StartDateListener(
    private val endCalendar: Calendar,
    private val activity: NewDashboardsActivity,
    private val startCalendar: Calendar
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The candidate is built in a fresh Calendar so that startCalendar keeps its old value
        // when the date is rejected.
        val selectedCalendar = Calendar.getInstance()
        selectedCalendar.set(Calendar.YEAR, year)
        selectedCalendar.set(Calendar.MONTH, monthOfYear)
        selectedCalendar.set(Calendar.DATE, dayOfMonth)
        // Clearing every time field, milliseconds included, makes the check work by whole days.
        // For example, with endCalendar at 10 March 00:00, picking 10 March is not after it and is
        // accepted.
        selectedCalendar.set(Calendar.HOUR_OF_DAY, 0)
        selectedCalendar.set(Calendar.MINUTE, 0)
        selectedCalendar.set(Calendar.SECOND, 0)
        selectedCalendar.set(Calendar.MILLISECOND, 0)
        // A start date after the end date is rejected
        if (selectedCalendar.after(endCalendar)) {
            activity.showSnackBar(
                activity.binding.textViewUser,
                activity.getString(R.string.message_invalid_start_date)
            )
        } else {
            startCalendar.set(Calendar.YEAR, year)
            startCalendar.set(Calendar.MONTH, monthOfYear)
            startCalendar.set(Calendar.DATE, dayOfMonth)
            startCalendar.set(Calendar.HOUR_OF_DAY, 0)
            startCalendar.set(Calendar.MINUTE, 0)
            startCalendar.set(Calendar.SECOND, 0)
            startCalendar.set(Calendar.MILLISECOND, 0)
            activity.binding.txtStartDate.text = DateTimeUtil.calendarToLocalDateString(startCalendar)
            // startTimestamp holds epoch milliseconds for local midnight of the chosen day.
            activity.startTimestamp = startCalendar.time.time
        }
    }
}
