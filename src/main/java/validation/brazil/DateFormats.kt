/*
 * Converts Dates to display and storage strings and back, building a new SimpleDateFormat on every
 * call. Localized variants take their pattern from the language returned by
 * DefaultLanguageProvider. Zoned variants set the formatter's zone from TimeZoneProvider's zone
 * id; without a provider, text is in the JVM default zone. Formatting functions with a nullable
 * Date receiver return an empty string for null, while addDaysToMillis returns null. The private
 * pattern helpers treat "en" apart and give every other language a day-first pattern.
 */
package validation.brazil

import br.com.rz2.checklistfacil.utils.DefaultLanguageProvider
import timezone.TimeZoneProvider
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date?.formatLocalizedWithDayOffset(localeProvider: DefaultLanguageProvider, days: Int): String {
    if (this == null) return ""
    val pattern = datePatternFor(localeProvider.getDefaultLanguage())

    // The numeric pattern still comes from the language; the shift goes through Calendar, so it
    // rolls over month and year ends, and a negative count moves backwards.
    val format: DateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
    
    val calendar = Calendar.getInstance()
    calendar.setTime(this)
    calendar.add(Calendar.DATE, days)
    
    return format.format(calendar.time)
}

/**
 * Same Calendar shift, returned as epoch milliseconds instead of text.
 */
fun Date?.addDaysToMillis(days: Int): Long? {
    if (this == null) return null
    val calendar = Calendar.getInstance()
    calendar.setTime(this)
    calendar.add(Calendar.DATE, days)
    return calendar.time.time
}

/**
 * Hour, minute, seconds and milliseconds are set, so 10:15:03 becomes 23:59:59.999, the end of the
 * calendar day.
 */
fun Date.endOfDay(): Date {
    return Calendar.getInstance().apply {
        time = this@endOfDay
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }.time
}

fun Date?.formatWithMicros(): String {
    // SimpleDateFormat has no microseconds: SSSSSS prints the milliseconds zero-padded to six
    // digits, so 123 ms becomes 000123.
    return formatWithPattern(this, "yyyy-MM-dd HH:mm:ss.SSSSSS", timeZoneProvider = null)
}

fun Date?.formatWithMillis(timeZoneProvider: TimeZoneProvider): String {
    return formatWithPattern(this, "yyyy-MM-dd HH:mm:ss SSS", timeZoneProvider)
}

fun Date?.formatDateTimeDefault(): String {
    return formatWithPattern(this, "yyyy-MM-dd HH:mm:ss", timeZoneProvider = null)
}

fun Date?.formatDateTimeInZone(timeZoneProvider: TimeZoneProvider?): String {
    return formatWithPattern(this, "yyyy-MM-dd HH:mm:ss", timeZoneProvider)
}

fun Date.toIsoOffsetString(): String {
    // Z prints the numeric offset, which here is +0000 because the zone is UTC.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    return format.format(this)
}

fun Date?.formatTimeInZone(timeZoneProvider: TimeZoneProvider?): String {
    return formatWithPattern(this, "HH:mm:ss", timeZoneProvider)
}

fun Date?.formatWithZoneOffset(timeZoneProvider: TimeZoneProvider): String {
    return formatWithPattern(this, "yyyy-MM-dd HH:mm:ssZZZZ", timeZoneProvider)
}

private fun formatWithPattern(
    date: Date?,
    pattern: String,
    timeZoneProvider: TimeZoneProvider?,
): String {
    if (date == null) return ""
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    // With no provider the formatter keeps the JVM default zone; an unrecognized zone id makes
    // TimeZone fall back to GMT.
    if (timeZoneProvider != null) {
        format.timeZone = TimeZone.getTimeZone(timeZoneProvider.getZoneId())
    }
    return format.format(date)
}

fun Date.toIsoDate(): String {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return simpleDateFormat.format(this)
}

fun Date.isToday(): Boolean {
    // Compares calendar days as formatted text in the default zone, so the time of day is ignored.
    val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

    val todayDate = simpleDateFormat.format(Calendar.getInstance().time)
    val dateTocheck = simpleDateFormat.format(this)

    return dateTocheck == todayDate
}

fun String?.parseIsoDate(): Date? {
    // XXX accepts Z or an offset such as -03:00; unparseable text yields null through runCatching
    // instead of throwing.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
    return this?.let { runCatching { sdf.parse(it) }.getOrNull() }
}

fun Date.formatDateUtc(localeProvider: DefaultLanguageProvider): String {
    val pattern = datePatternFor(localeProvider.getDefaultLanguage())
    val format: DateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    // Formats the day in UTC, so an evening local time west of UTC can show the next day's date.
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(this)
}

fun Date?.formatLocalizedDateTime(
    localeProvider: DefaultLanguageProvider,
    timeZoneProvider: TimeZoneProvider,
): String {
    if (this == null) return ""
    val language = localeProvider.getDefaultLanguage()
    // The English pattern holds a newline, so the result spans two lines, date then 12-hour time.
    val pattern = dateTimePatternFor(language)
    val format: DateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    format.timeZone = TimeZone.getTimeZone(timeZoneProvider.getZoneId())
    return format.format(this)
}

fun Date?.formatLocalizedDateTimeWithSeconds(
    localeProvider: DefaultLanguageProvider,
    timeZoneProvider: TimeZoneProvider,
): String {
    if (this == null) return ""
    val language = localeProvider.getDefaultLanguage()
    val pattern = dateTimeSecondsPatternFor(language)
    val format: DateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    format.timeZone = TimeZone.getTimeZone(timeZoneProvider.getZoneId())
    return format.format(this)
}

private fun datePatternFor(language: String): String {
    // "es" and "pt" match the fallback pattern, so any language other than "en" gets dd/MM/yyyy.
    return when (language) {
        "en" -> "yyyy-MM-dd"
        "es", "pt" -> "dd/MM/yyyy"
        else -> "dd/MM/yyyy"
    }
}

private fun dateTimePatternFor(language: String): String {
    return when (language) {
        "en" -> "MMM d, yyyy\nh:mm a"
        "es", "pt" -> "dd/MM/yy HH:mm"
        else -> "dd/MM/yy HH:mm"
    }
}

private fun dateTimeSecondsPatternFor(language: String): String {
    return when (language) {
        "en" -> "MMM d, yyyy\nh:mm:ss a"
        "es", "pt" -> "dd/MM/yy HH:mm:ss"
        else -> "dd/MM/yy HH:mm:ss"
    }
}

fun Date?.formatDefaultLocale(): String {
    if (this == null) return ""
    // Takes the language from the JVM default locale instead of a DefaultLanguageProvider, and
    // formats in the default zone.
    val language = Locale.getDefault().language
    val pattern = dateTimePatternFor(language)
    val format: DateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    format.timeZone = TimeZone.getTimeZone(TimeZone.getDefault().id)
    return format.format(this)
}
