package br.com.rz2.checklistfacil.utils;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time conversions. Date answers are stored as epoch milliseconds in a string and shown in
 * the device's local pattern (Locale.US gets year first, every other locale day first); dates from
 * the server come as "yyyy-MM-dd HH:mm:ss".
 */
public class DateTimeUtil {

    public static final String TIMEZONE_DEFAULT = TimeZone.getDefault().getID();

    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_US_PATTERN = "yyyy-MM-dd";
    private static final String DATE_BR_PATTERN = "dd/MM/yyyy";
    private static final String MONTH_YEAR_US_PATTERN = "yyyy-MM";
    private static final String MONTH_YEAR_BR_PATTERN = "MM/yyyy";
    private static final String TIME_PATTERN = "HH:mm";
    private static final long ONE_DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static boolean isUs() {
        return Locale.getDefault().equals(Locale.US);
    }

    private static String localDatePattern() {
        return isUs() ? DATE_US_PATTERN : DATE_BR_PATTERN;
    }

    private static String localMonthYearPattern() {
        return isUs() ? MONTH_YEAR_US_PATTERN : MONTH_YEAR_BR_PATTERN;
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Date parseServerDate(String date) throws ParseException {
        return new SimpleDateFormat(SERVER_PATTERN, Locale.getDefault()).parse(date);
    }

    public static String formatDate(Date date, String pattern, String timeZoneId) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return format.format(date);
    }

    /**
     * Logs the time passed since startTime (System.currentTimeMillis()).
     */
    public static void logDurationFrom(String tag, long startTime) {
        Log.d(tag, "duration: " + (System.currentTimeMillis() - startTime) + " ms");
    }

    /**
     * The device's UTC offset now, as "-03:00".
     */
    public static String getLocalTimeZone() {
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        offsetMinutes = Math.abs(offsetMinutes);
        return String.format(Locale.US, "%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }

    /**
     * A stored timestamp as a local date; "" when it is not a timestamp.
     */
    public static String getLocalDateStringFromTimestampString(String timestamp) {
        return getLocalDateStringFromTimestampString(timestamp, localDatePattern());
    }

    public static String getLocalDateStringFromTimestampString(String timestamp, String pattern) {
        try {
            return format(new Date(Long.parseLong(timestamp)), pattern);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getLocalMonthYearStringFromTimestampString(String timestamp) {
        return getLocalDateStringFromTimestampString(timestamp, localMonthYearPattern());
    }

    public static String getHourStringFromTimestampString(String timestamp) {
        return getLocalDateStringFromTimestampString(timestamp, TIME_PATTERN);
    }

    public static String getLocalDateStringFromTimestampDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * A server date ("yyyy-MM-dd HH:mm:ss") in the given pattern; "" when it cannot be read.
     */
    public static String getLocalDateStringFromTimestampDate(String date, String pattern) {
        try {
            return format(parseServerDate(date), pattern);
        } catch (Exception e) {
            return "";
        }
    }

    public static String dateToLocalDateString(Date date) {
        return format(date, localDatePattern());
    }

    public static String calendarToLocalDateString(Calendar calendar) {
        return format(calendar.getTime(), localDatePattern());
    }

    public static String calendarToMonthYearDateString(Calendar calendar) {
        return format(calendar.getTime(), localMonthYearPattern());
    }

    /**
     * A local date string back to a stored timestamp; the text itself when it is no local date.
     */
    public static String getTimestampStringFomDateString(String localDate) {
        return toTimestampString(localDate, localDatePattern());
    }

    public static String getMonthYearStampStringFomDateString(String localMonthYear) {
        return toTimestampString(localMonthYear, localMonthYearPattern());
    }

    private static String toTimestampString(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime());
        } catch (ParseException e) {
            return text;
        }
    }

    /**
     * A time typed as "HH:mm" (or "hh:mm a") in millis of that time; -1 when it cannot be read.
     */
    public static long getTimeLongFomHourString(String time, boolean is24hours) {
        return parseTime(time, is24hours ? "HH:mm" : "hh:mm a");
    }

    public static long getTimeLongFomHourWithSecondsString(String time, boolean is24hours) {
        return parseTime(time, is24hours ? "HH:mm:ss" : "hh:mm:ss a");
    }

    private static long parseTime(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(time).getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    public static Date getDateFromString(String date) {
        try {
            return parseServerDate(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static Date parseStringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The date re-written from one pattern to another; the text itself when it does not match.
     */
    public static String parseStringDateToFormat(String date, String fromPattern, String toPattern) {
        Date parsed = parseStringToDate(date, fromPattern);
        return parsed == null ? date : format(parsed, toPattern);
    }

    public static String getDateStringInDefault(Date date) {
        return date == null ? "" : format(date, localDatePattern());
    }

    public static String getTimeString(Date date) {
        return date == null ? "" : format(date, TIME_PATTERN);
    }

    public static String getDateInDefaultLocaleFromString(String date) {
        return getDateStringInDefault(getDateFromString(date));
    }

    public static String getTimeInDefaultLocaleFromString(String date) {
        return getTimeString(getDateFromString(date));
    }

    /**
     * The time of a server date given in UTC, in the device's time zone.
     */
    public static String getTimeInDefaultLocaleUTCFromString(String date) {
        try {
            SimpleDateFormat utc = new SimpleDateFormat(SERVER_PATTERN, Locale.getDefault());
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format(utc.parse(date), TIME_PATTERN);
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatDayMonthShort(String date) {
        Date parsed = getDateFromString(date);
        return parsed == null ? "" : format(parsed, "dd MMM");
    }

    public static String formatDateToPattern(String date) {
        return getDateInDefaultLocaleFromString(date);
    }

    public static String formatDateToPatternNotification(String date) {
        Date parsed = getDateFromString(date);
        return parsed == null ? "" : format(parsed, localDatePattern() + " " + TIME_PATTERN);
    }

    public static String formatDateToPatternMessage(String date) {
        Date parsed = getDateFromString(date);
        return parsed == null ? ""
                : DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, Locale.getDefault()).format(parsed);
    }

    public static boolean lastUpdateWasMoreThan24h() {
        return System.currentTimeMillis() - UserPreferences.getLastUpdateData() > ONE_DAY_MILLIS;
    }
}
