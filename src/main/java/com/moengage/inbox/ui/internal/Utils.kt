/*
 * Formats a timestamp string for display in the inbox UI.
 */
package com.moengage.inbox.ui.internal

import android.text.format.DateFormat
import com.moengage.core.internal.logger.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

private const val TAG = MODULE_TAG + "Utils"

/**
 * Input must match yyyy-MM-dd'T'HH:mm:ss and is read in the device's default time zone. Text left
 * over after that pattern is ignored by parse.
 */
internal fun getDate(dateStr: String): String {
    try {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val parsedDate = simpleDateFormat.parse(dateStr)

        if (parsedDate != null) {
            val calender = Calendar.getInstance()
            calender.time = parsedDate
            // Dates from an earlier year than the current one are shown as month/day/year without
            // zero padding, for example month 3 and day 7 give "3/7/" followed by the year. Dates
            // in the current or a later year fall through to the short form.
            if (Calendar.getInstance()[Calendar.YEAR] > calender[Calendar.YEAR]) {
                // Calendar.MONTH is zero-based
                return String.format("%d/%d/%d", calender[Calendar.MONTH] + 1, calender[Calendar.DAY_OF_MONTH],
                        calender[Calendar.YEAR])
            } else {
                // "dd" pads the day to two digits, so month 3 and day 7 give "Mar 07" under an
                // English locale. The month name follows the device locale.
                val dayNumberSuffix = DateFormat.format("dd", parsedDate) as String
                val monthString = DateFormat.format("MMM", parsedDate)
                return String.format("%s %s", monthString, dayNumberSuffix)
            }
        }
    } catch (e: Exception) {
        Logger.print(1, e) { "$TAG getDate() : " }
    }
    // An empty string is returned when parsing throws or yields null.
    return ""
}
