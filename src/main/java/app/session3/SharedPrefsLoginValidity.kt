package app.session3

import android.content.Context
import android.content.SharedPreferences
import java.util.Calendar
import java.util.Date

/**
 * Stores a per-user login expiry in SharedPreferences.
 *
 * Design:
 *  • [setValid] with true stores an expiry 15 days from now; with false it
 *    stores 0.
 *  • [isValid] returns whether the current time is before the stored expiry,
 *    so it is false when nothing was stored.
 *
 * Key structure:
 *  • "${userEmail}_validUntil" → epoch-millis of the expiry instant
 */
class SharedPrefsLoginValidity(private val context: Context) : LoginLocalDataSource {

    private val preferencesName = "LOGIN_PREFERENCES"

    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    private fun createEditor(): SharedPreferences.Editor = preferences.edit()

    private fun storeValidity(userEmail: String, value: Boolean) {
        if (value) {
            // Expiry lies 15 days ahead.
            val expiry = addDays(Date(), 15)
            writeLong("${userEmail}_validUntil", expiry.time)
        } else {
            writeLong("${userEmail}_validUntil", 0L)
        }
    }

    override suspend fun isValid(userEmail: String): Boolean {
        // A missing key reads as 0, the epoch, so an email never stored is never valid.
        val expiry = Date(readLong("${userEmail}_validUntil"))
        // An expiry equal to the current instant already counts as expired.
        return Date().before(expiry)
    }

    override suspend fun setValid(userEmail: String, value: Boolean) {
        // false stores 0, i.e. an expiry that has already passed.
        storeValidity(userEmail, value)
    }

    // --------------------------- derivation -------------------------------

    private fun addDays(date: Date, days: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // DAY_OF_YEAR adds calendar days in the default time zone and keeps the wall-clock time,
        // so across a DST change the span is not exactly 15 × 24 hours.
        calendar.add(Calendar.DAY_OF_YEAR, days)
        return calendar.time
    }

    // --------------------------- primitives -------------------------------

    private fun writeLong(key: String, value: Long) {
        // apply() persists asynchronously, but the new value is visible to the next in-memory read
        // at once.
        createEditor().putLong(key, value).apply()
    }

    private fun readLong(key: String): Long =
        preferences.getLong(key, 0L)
}
