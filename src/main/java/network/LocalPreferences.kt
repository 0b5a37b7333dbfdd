/*
 * Typed read access to the app's private shared-preferences file, plus read-write storage of the
 * last known coordinates.
 */
package network

import android.content.Context
import android.content.SharedPreferences

class LocalPreferences(
    private val context: Context
) {
    companion object {
        private const val PREFERENCES_FILE_NAME = "ChecklistFacil"
        private const val KEY_ID = "id"
        private const val KEY_LAT = "LAST_KNOWN_LATITUDE"
        private const val KEY_LNG = "LAST_KNOWN_LONGITUDE"
        private const val SYSTEM_COLOR = "system_color"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * A missing key yields an empty string; the elvis covers the nullable platform return.
     */
    val id: String
        get() = preferences.getString(KEY_ID, "") ?: ""

    /**
     * Stored as Float, so a Double keeps only about seven significant digits on a round trip. An
     * unset value reads as 0.0, the same as a real zero. apply() writes asynchronously.
     */
    var lastKnownLatitude: Double
        get() = preferences.getFloat(KEY_LAT, 0f).toDouble()
        set(value) = preferences.edit().putFloat(KEY_LAT, value.toFloat()).apply()

    var lastKnownLongitude: Double
        get() = preferences.getFloat(KEY_LNG, 0f).toDouble()
        set(value) = preferences.edit().putFloat(KEY_LNG, value.toFloat()).apply()

    val systemColor: String
        get() = preferences.getString(SYSTEM_COLOR, "").orEmpty()
}
