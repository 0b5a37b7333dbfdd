/*
 * Strips strings down to digits or letters with a regex or filter, and parses ISO offset
 * timestamps into Date.
 */
package validation.brazil

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

fun String.keepAlphanumeric(): String {
    return replace("[^0-9|A-Z|a-z]*".toRegex(), "")
}

fun String.removeNonDigits(): String {
    return replace("[^0-9]*".toRegex(), "")
}

fun String.keepLettersOnly(): String {
    return this.replace(Regex("[^a-zA-Z]"), "")
}

fun String.extractDigits(): String {
    return this.filter { it.isDigit() }
}

fun String?.parseIsoToDate(): Date? {
    // Throws DateTimeParseException on malformed input, unlike parseIsoDate, which returns null.
    return this?.let { Date.from(ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant()) }
}
