/*
 * Stores in-app update flags and request days in one private SharedPreferences file. Level 4
 * request days are kept per check trigger (main, sync, update data) next to a general day. The
 * two-argument getter picks which key to read by priority and trigger. Missing keys read as false
 * or 0, so the Long? getters here never return null.
 */
package br.com.rz2.checklistfacil.data_repository.repository.userpreferences

import android.content.Context
import android.content.SharedPreferences
import com.microsoft.clarity.ob.a
import com.microsoft.clarity.ta.b

class PreferencesRepositoryImpl(private val context: Context) : a {

    // region Available In App Update
    override fun setAvailableInAppUpdate(value: Boolean) {
        setValue(preferences, KEY_AVAILABLE_IN_APP_UPDATE, value)
    }

    fun getAvailableInAppUpdate(): Boolean {
        return getBooleanPreference(KEY_AVAILABLE_IN_APP_UPDATE)
    }
    // endregion

    // region Last In App Update Request Day
    fun setLastInAppUpdateRequestDay(value: Long) {
        setValue(preferences, KEY_LAST_IN_APP_UPDATE_REQUEST_DAY, value)
    }

    /**
     * Reads the general day whatever the priority or trigger was; 0 when it was never set.
     */
    override fun getLastInAppUpdateRequestDay(): Long? {
        return getLongPreference(KEY_LAST_IN_APP_UPDATE_REQUEST_DAY)
    }

    // Level 4 updates keep a separate day per trigger; the general day is always stored too
    override fun setLastInAppUpdateRequestDay(
        updatePriority: b,
        inAppUpdateCheckTrigger: com.microsoft.clarity.ta.a,
        value: Long
    ) {
        // Only LEVEL_4 writes a trigger-specific key. For example, LEVEL_4 with FROM_SYNC and
        // value 20 writes 20 to both the sync level-4 key and the general key, while any other
        // priority writes only the general key.
        if (updatePriority == b.LEVEL_4) {
            when (inAppUpdateCheckTrigger) {
                com.microsoft.clarity.ta.a.FROM_MAIN -> setLastInAppUpdateInMainLevel4RequestDay(value)
                com.microsoft.clarity.ta.a.FROM_SYNC -> setLastInAppUpdateInSyncLevel4RequestDay(value)
                com.microsoft.clarity.ta.a.FROM_UPDATE_DATA -> setLastInAppUpdateInUpdateDataLevel4RequestDay(value)
                else -> Unit
            }
        }
        setValue(preferences, KEY_LAST_IN_APP_UPDATE_REQUEST_DAY, value)
    }

    override fun getLastInAppUpdateRequestDay(
        updatePriority: b,
        inAppUpdateCheckTrigger: com.microsoft.clarity.ta.a
    ): Long? {
        // Mirrors the setter: after that example, a LEVEL_4 read with FROM_SYNC gives 20, while
        // FROM_MAIN gives its own stored day, or 0 if none was stored.
        if (updatePriority == b.LEVEL_4) {
            // Triggers other than the three listed return the fixed value 100000L instead of a
            // stored day.
            return when (inAppUpdateCheckTrigger) {
                com.microsoft.clarity.ta.a.FROM_MAIN -> getLastInAppUpdateInMainLevel4RequestDay()
                com.microsoft.clarity.ta.a.FROM_SYNC -> getLastInAppUpdateInSyncLevel4RequestDay()
                com.microsoft.clarity.ta.a.FROM_UPDATE_DATA -> getLastInAppUpdateInUpdateDataLevel4RequestDay()
                else -> 100000L
            }
        }
        // Only non-LEVEL_4 priorities get here, and they share the general key, which LEVEL_4
        // writes also overwrite.
        return getLongPreference(KEY_LAST_IN_APP_UPDATE_REQUEST_DAY)
    }

    @Suppress("ConstPropertyName", "PropertyName")
    companion object {
        /**
         * Every key below lives in this one file, so renaming it leaves all saved values unread.
         */
        private const val PREFERENCES_FILE = "PREFERENCES_FILE"
        private const val KEY_AVAILABLE_IN_APP_UPDATE = "KEY_AVAILABLE_IN_APP_UPDATE"
        /**
         * Key strings identify stored values, so renaming one loses whatever was saved under the
         * old name.
         */
        private const val KEY_LAST_IN_APP_UPDATE_REQUEST_DAY = "KEY_LAST_IN_APP_UPDATE_REQUEST_DAY"
        private const val KEY_LAST_IN_APP_UPDATE_IN_MAIN_LEVEL_4_REQUEST_DAY =
            "KEY_LAST_IN_APP_UPDATE_IN_MAIN_LEVEL_4_REQUEST_DAY"
        private const val KEY_LAST_IN_APP_UPDATE_IN_SYNC_LEVEL_4_REQUEST_DAY =
            "KEY_LAST_IN_APP_UPDATE_IN_SYNC_LEVEL_4_REQUEST_DAY"
        private const val KEY_LAST_IN_APP_UPDATE_IN_UPDATE_DATA_LEVEL_4_REQUEST_DAY =
            "KEY_LAST_IN_APP_UPDATE_IN_UPDATE_DATA_LEVEL_4_REQUEST_DAY"
    }

    fun getBooleanPreference(key: String): Boolean {
        // An absent key reads as false.
        return preferences.getBoolean(key, false)
    }
    // endregion

    // region Specific Last In App Update Request Day
    fun setLastInAppUpdateInMainLevel4RequestDay(value: Long) {
        setValue(preferences, KEY_LAST_IN_APP_UPDATE_IN_MAIN_LEVEL_4_REQUEST_DAY, value)
    }

    fun getLastInAppUpdateInMainLevel4RequestDay(): Long? {
        return getLongPreference(KEY_LAST_IN_APP_UPDATE_IN_MAIN_LEVEL_4_REQUEST_DAY)
    }

    fun setLastInAppUpdateInSyncLevel4RequestDay(value: Long) {
        setValue(preferences, KEY_LAST_IN_APP_UPDATE_IN_SYNC_LEVEL_4_REQUEST_DAY, value)
    }

    fun getLastInAppUpdateInSyncLevel4RequestDay(): Long? {
        return getLongPreference(KEY_LAST_IN_APP_UPDATE_IN_SYNC_LEVEL_4_REQUEST_DAY)
    }

    fun setLastInAppUpdateInUpdateDataLevel4RequestDay(value: Long) {
        setValue(preferences, KEY_LAST_IN_APP_UPDATE_IN_UPDATE_DATA_LEVEL_4_REQUEST_DAY, value)
    }

    fun getLastInAppUpdateInUpdateDataLevel4RequestDay(): Long? {
        return getLongPreference(KEY_LAST_IN_APP_UPDATE_IN_UPDATE_DATA_LEVEL_4_REQUEST_DAY)
    }

    fun getLongPreference(key: String): Long {
        // An absent key reads as 0, so callers cannot tell an unset day from a stored 0.
        return preferences.getLong(key, 0)
    }
    // endregion

    // region Default preferences
    val preferences: SharedPreferences
        get() = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)
    // endregion
}
