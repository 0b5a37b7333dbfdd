/*
 * Stores in-app update bookkeeping in a private SharedPreferences file: one boolean availability
 * flag and several day values saved as longs. The priority-aware getter and setter send LEVEL_4
 * requests to a separate key for each check trigger, while every other priority shares one general
 * key. Reads go through getPreferences() with a default of false or 0. Writes go through the
 * setValue extensions at the bottom, which use apply().
 */
package br.com.rz2.checklistfacil.data_repository.repository.preferences

import android.content.Context
import android.content.SharedPreferences
import app.sync2.InAppUpdateCheckTrigger
import app.sync2.UpdatePriority
import app.settings.InAppUpdatePreferences

class FilePreferencesRepositoryImpl(private val context: Context) :
    InAppUpdatePreferences {

    /**
     * Reads false when the flag has never been stored.
     */
    fun getAvailableInAppUpdate() =
        getBooleanPreference(KEY_AVAILABLE_IN_APP_UPDATE)

    override fun setAvailableInAppUpdate(value: Boolean) {
        getPreferences().setValue(KEY_AVAILABLE_IN_APP_UPDATE, value)
    }

    /**
     * A missing key reads as 0 through getLongPreference, so this never actually returns null.
     */
    override fun getLastInAppUpdateRequestDay(): Long? =
        getLongPreference(KEY_LAST_IN_APP_UPDATE_REQUEST_DAY)

    fun setLastInAppUpdateRequestDay(value: Long) {
        getPreferences().setValue(KEY_LAST_IN_APP_UPDATE_REQUEST_DAY, value)
    }

    /**
     * LEVEL_4 reads the key of its trigger, so FROM_SYNC reads the sync level-4 key, and any other
     * trigger returns 100000L without touching storage. Other priorities ignore the trigger and
     * read the general key.
     */
    override fun getLastInAppUpdateRequestDay(
        updatePriority: UpdatePriority,
        inAppUpdateCheckTrigger: InAppUpdateCheckTrigger
    ): Long? = if (updatePriority == UpdatePriority.LEVEL_4) {
        when (inAppUpdateCheckTrigger) {
            InAppUpdateCheckTrigger.FROM_MAIN -> getLastInAppUpdateInMainLevel4RequestDay()
            InAppUpdateCheckTrigger.FROM_SYNC -> getLastInAppUpdateInSyncLevel4RequestDay()
            InAppUpdateCheckTrigger.FROM_UPDATE_DATA -> getLastInAppUpdateInUpdateDataLevel4RequestDay()
            else -> 100000L
        }
    } else getLastInAppUpdateRequestDay()

    /**
     * A LEVEL_4 write updates its trigger key and then the general key as well. For example,
     * (LEVEL_4, FROM_SYNC, 5) leaves both the sync level-4 key and the general key at 5, while the
     * main level-4 key keeps its old value. Non-LEVEL_4 writes touch only the general key.
     */
    override fun setLastInAppUpdateRequestDay(
        updatePriority: UpdatePriority,
        inAppUpdateCheckTrigger: InAppUpdateCheckTrigger,
        value: Long
    ) {
        if (updatePriority == UpdatePriority.LEVEL_4) {
            when (inAppUpdateCheckTrigger) {
                InAppUpdateCheckTrigger.FROM_MAIN -> setLastInAppUpdateInMainLevel4RequestDay(value)
                InAppUpdateCheckTrigger.FROM_SYNC -> setLastInAppUpdateInSyncLevel4RequestDay(value)
                InAppUpdateCheckTrigger.FROM_UPDATE_DATA -> setLastInAppUpdateInUpdateDataLevel4RequestDay(value)
                else -> Unit
            }
        }
        setLastInAppUpdateRequestDay(value)
    }

    /**
     * Called on every read and write rather than cached. Android hands back the same instance for
     * the same file name, so an edit made through one call is visible to the next.
     */
    fun getPreferences(): SharedPreferences {
        return context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)
    }

    fun getBooleanPreference(key: String): Boolean {
        return getPreferences().getBoolean(key, false)
    }

    fun getLastInAppUpdateInMainLevel4RequestDay(): Long? =
        getLongPreference(KEY_LAST_IN_APP_UPDATE_IN_MAIN_LEVEL_4_REQUEST_DAY)

    fun setLastInAppUpdateInMainLevel4RequestDay(value: Long) {
        getPreferences().setValue(KEY_LAST_IN_APP_UPDATE_IN_MAIN_LEVEL_4_REQUEST_DAY, value)
    }

    fun getLastInAppUpdateInSyncLevel4RequestDay(): Long? =
        getLongPreference(KEY_LAST_IN_APP_UPDATE_IN_SYNC_LEVEL_4_REQUEST_DAY)

    fun setLastInAppUpdateInSyncLevel4RequestDay(value: Long) {
        getPreferences().setValue(KEY_LAST_IN_APP_UPDATE_IN_SYNC_LEVEL_4_REQUEST_DAY, value)
    }

    fun getLastInAppUpdateInUpdateDataLevel4RequestDay(): Long? =
        getLongPreference(KEY_LAST_IN_APP_UPDATE_IN_UPDATE_DATA_LEVEL_4_REQUEST_DAY)

    fun setLastInAppUpdateInUpdateDataLevel4RequestDay(value: Long) {
        getPreferences().setValue(KEY_LAST_IN_APP_UPDATE_IN_UPDATE_DATA_LEVEL_4_REQUEST_DAY, value)
    }

    fun getLongPreference(key: String): Long {
        return getPreferences().getLong(key, 0)
    }
}

/**
 * apply() updates memory at once and writes to disk in the background, so a read right after sees
 * the new value, but a process kill before the write may lose it.
 */
fun SharedPreferences.setValue(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}

fun SharedPreferences.setValue(key: String, value: Long) {
    edit().putLong(key, value).apply()
}

private const val PREFERENCES_FILE = "PREFERENCES_FILE"
private const val KEY_AVAILABLE_IN_APP_UPDATE = "KEY_AVAILABLE_IN_APP_UPDATE"
private const val KEY_LAST_IN_APP_UPDATE_REQUEST_DAY = "KEY_LAST_IN_APP_UPDATE_REQUEST_DAY"
private const val KEY_LAST_IN_APP_UPDATE_IN_MAIN_LEVEL_4_REQUEST_DAY =
    "KEY_LAST_IN_APP_UPDATE_IN_MAIN_LEVEL_4_REQUEST_DAY"
private const val KEY_LAST_IN_APP_UPDATE_IN_SYNC_LEVEL_4_REQUEST_DAY =
    "KEY_LAST_IN_APP_UPDATE_IN_SYNC_LEVEL_4_REQUEST_DAY"
private const val KEY_LAST_IN_APP_UPDATE_IN_UPDATE_DATA_LEVEL_4_REQUEST_DAY =
    "KEY_LAST_IN_APP_UPDATE_IN_UPDATE_DATA_LEVEL_4_REQUEST_DAY"
