/*
 * Picks date and date-time patterns from the default locale's language and formats
 * epoch-millisecond timestamps with them.
 */
package location3

import java.text.SimpleDateFormat
import java.util.Locale

class DateFormats {

    companion object {
        fun datePattern(): String {
            return try {
                // Only the language is checked, so any English locale, e.g. en-GB, gets
                // year-first; all other languages get day-first.
                when (Locale.getDefault().language) {
                    "en" -> {
                        "yyyy-MM-dd"
                    }

                    else -> "dd/MM/yyyy"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                "dd/MM/yyyy"
            }
        }

        fun dateTimePattern(): String {
            return try {
                when (Locale.getDefault().language) {
                    "en" -> {
                        "MM/dd/yy h:mm a"
                    }

                    else -> "dd/MM/yy HH:mm"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                "dd/MM/yy HH:mm"
            }
        }

        /**
         * A new SimpleDateFormat is built per call because the class isn't thread-safe; the
         * default pattern turns 0 into 1970-01-01 in UTC.
         */
        fun format2(timeStamp: Long, pattern: String = "yyyy-MM-dd"): String {
            val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
            return dateFormat.format(timeStamp)
        }
    }
}
