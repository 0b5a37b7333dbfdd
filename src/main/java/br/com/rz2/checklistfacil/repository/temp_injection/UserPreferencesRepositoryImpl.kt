/*
 * Stores per-user location and sync settings in a SharedPreferences file named after the current
 * session's user id. The file name is fixed when the instance is built, so an instance made before
 * a user switch keeps reading the earlier user's file. Coordinates are stored as floats and pass
 * through their decimal text in both directions.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import android.content.Context
import android.content.SharedPreferences
import app.settings.LocationSyncPreferences
import br.com.rz2.checklistfacil.session.SessionRepository

class UserPreferencesRepositoryImpl(
    private val context: Context
) : LocationSyncPreferences {

    private val USER_PREFERENCES_NAME = "user_" + SessionRepository.getSession().stringUserId

    private val USER_KEY_LAST_KNOWN_LONGITUDE = "LAST_KNOWN_LONGITUDE"
    private val USER_KEY_LAST_KNOWN_LATITUDE = "LAST_KNOWN_LATITUDE"
    private val USER_KEY_SYNC_WIFI_ONLY = "sync_wifi_only"

    /**
     * Going through Float.toString keeps the short decimal form: a stored 0.1f reads back as 0.1,
     * while plain widening would give 0.10000000149011612. A key that was never set reads as 0.0.
     */
    override val lastKnownLatitude: Double
        get() = getFloat(USER_KEY_LAST_KNOWN_LATITUDE).toString().toDouble()

    override val lastKnownLongitude: Double
        get() = getFloat(USER_KEY_LAST_KNOWN_LONGITUDE).toString().toDouble()

    override val isSyncOnlyOnWifi: Boolean
        get() = getBoolean(USER_KEY_SYNC_WIFI_ONLY)

    fun setValue(key: String?, value: Float) {
        // apply() writes to disk in the background, but readers of this preferences file see the
        // new value at once.
        getEditor().putFloat(key, value).apply()
    }

    fun setValue(key: String?, value: Boolean) {
        getEditor().putBoolean(key, value).apply()
    }

    private fun getBoolean(key: String?): Boolean {
        return getPref().getBoolean(key, false)
    }

    private fun getEditor(): SharedPreferences.Editor {
        return getPref().edit()
    }

    private fun getFloat(key: String?): Float {
        return getPref().getFloat(key, 0.0f)
    }

    private fun getPref(): SharedPreferences {
        return context.getSharedPreferences(
            USER_PREFERENCES_NAME,
            Context.MODE_PRIVATE
        )
    }

    override fun saveLastKnownLatitude(value: Double) {
        return setValue(USER_KEY_LAST_KNOWN_LATITUDE, value.toString().toFloat())
    }

    override fun saveLastKnownLongitude(value: Double) {
        return setValue(USER_KEY_LAST_KNOWN_LONGITUDE, value.toString().toFloat())
    }

    fun setSyncOnlyOnWifi(checked: Boolean) {
        return setValue(USER_KEY_SYNC_WIFI_ONLY, checked)
    }
}
