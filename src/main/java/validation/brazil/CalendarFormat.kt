/*
 * Formats a Calendar's time of day as 12- or 24-hour text, with or without seconds, using US
 * symbols for AM/PM.
 */
package validation.brazil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun Calendar.formatTime12Hour(): String =
    SimpleDateFormat("hh:mm a", Locale.US).format(time)

fun Calendar.formatTime12HourWithSeconds(): String =
    SimpleDateFormat("hh:mm:ss a", Locale.US).format(time)

fun Calendar.formatTime24Hour(): String =
    SimpleDateFormat("HH:mm", Locale.US).format(time)

fun Calendar.formatTime24HourWithSeconds(): String =
    SimpleDateFormat("HH:mm:ss", Locale.US).format(time)

/**
 * Returns the Calendar DAY_OF_WEEK field, where Sunday is 1 and Saturday is 7.
 */
fun Calendar.dayOfWeek(): Int = get(Calendar.DAY_OF_WEEK)
