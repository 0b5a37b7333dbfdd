/*
 * Decides whether the user has access right now, from a JSON array of weekday entries that is
 * either passed in or read from the stored session preferences. Today's entry is picked by
 * weekday. The result is true if that entry's "blocked" flag is set, or if the current time is
 * outside its start–end window and start differs from end. Any parse failure gives false.
 */
package access.schedule

import app.settings.UserSessionPreferences
import validation.brazil.dayOfWeek
import validation.brazil.formatTimeInZone
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AccessBlockChecker(private val pref: UserSessionPreferences) {

    @Throws(ParseException::class)
    private fun compareTimes(compareTime: String, endTime: String, isStart: Boolean): Boolean {
        val format = createTimeFormat()
        val date = format.parse(compareTime)
        val gt = format.parse(endTime)

        val comparation = (date?.time ?: 0) - (gt?.time ?: 0)

        // Both checks are strict, so equal times give false: comparing "08:00:00" with "08:00:00"
        // gives 0 either way.
        if (isStart) {
            if (comparation > 0) return true
        } else {
            if (comparation < 0) return true
        }
        return false
    }

    @Throws(JSONException::class)
    private fun getUserAccessArray(): JSONArray {
        val userAccess = pref.userAccessJsonArray
        return JSONArray(userAccess)
    }

    @Throws(JSONException::class)
    private fun parseAccessArray(userAccess: String): JSONArray {
        return JSONArray(userAccess)
    }

    @Throws(JSONException::class)
    private fun getTodayEntry(blockDays: JSONArray): JSONObject {
        val calendar = Calendar.getInstance()
        val today = calendar.dayOfWeek()
        // Subtracts one from the weekday value to index the array. A missing index throws
        // JSONException, which hasUserAccess turns into false.
        return blockDays.getJSONObject(today - 1)
    }

    private fun createTimeFormat(): SimpleDateFormat {
        return SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    }

    @Throws(ParseException::class)
    private fun isNowInWindow(hourNow: String, startHour: String, endHour: String): Boolean {
        // Both ends are excluded: at 09:00:00 with start 08:00:00 and end 17:00:00 this is true,
        // but at exactly 08:00:00 it is false.
        return compareTimes(hourNow, startHour, true) && compareTimes(hourNow, endHour, false)
    }

    @Throws(JSONException::class)
    private fun isBlockedToday(blockDays: JSONArray): Boolean {
        val blockDay = getTodayEntry(blockDays)
        return blockDay.getBoolean("blocked")
    }

    // True when the current time is outside today's start/end window and that window is not empty.
    @Throws(ParseException::class, JSONException::class)
    private fun isAllowedAtHour(blockDays: JSONArray, hourNow: String): Boolean {
        val blockDay = getTodayEntry(blockDays)
        val start = blockDay.getString("start")
        val end = blockDay.getString("end")
        // When start equals end, the day is treated as having no window, so this returns false.
        return !isNowInWindow(hourNow, start, end) && blockDay.getString("start") != blockDay.getString("end")
    }

    // Returns false when the access data can't be read or parsed.
    fun hasUserAccess(userAccess: String? = null): Boolean {
        return runCatching {
            // A null or empty argument falls back to the array stored in preferences.
            val blockDays = if (userAccess.isNullOrEmpty()) getUserAccessArray() else parseAccessArray(userAccess)
            // Short-circuits, so a blocked day skips the time check. The current time is parsed
            // with the HH:mm:ss pattern.
            isBlockedToday(blockDays) || isAllowedAtHour(blockDays, Date().formatTimeInZone(null))
        }.getOrDefault(false)
    }

    companion object
}
