package dateformat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats epoch milliseconds for the server, by default as a plain date (year first).
 */
object DateFormatter {
    fun format(date: Long, pattern: String = "yyyy-MM-dd"): String =
        SimpleDateFormat(pattern, Locale.US).format(Date(date))
}
