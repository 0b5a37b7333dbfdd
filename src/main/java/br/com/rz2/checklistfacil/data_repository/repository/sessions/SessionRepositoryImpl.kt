/*
 * Answers session and dashboard-filter questions by combining two local data sources with two
 * SharedPreferences files. The global "ChecklistFacil" file holds the admin flag, system color,
 * plan id, the encrypted token with its id, and the update-data flag. A per-user
 * "DASHBOARDS_SESSION_<id>" file holds the dashboard filters: period position, start and end
 * timestamps, and id lists serialized as JSON. That per-user file is resolved on each use from the
 * first value of the logged-user session id flow, so dashboard reads and writes suspend and follow
 * whichever user is active at that moment. Every Flow property built here is cold and reads
 * preferences again on each collection.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sessions

import android.content.Context
import android.content.SharedPreferences
import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalActiveSessionDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalSessionDataSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.session.SessionSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import br.com.rz2.checklistfacil.session.model.Session
import crypto.TokenDecryptor
import java.text.SimpleDateFormat
import java.util.Date

const val PREFERENCES_NAME_SIMPLE = "ChecklistFacil"
const val USER_KEY_TOKEN = "token"
const val USER_KEY_IS_ADMIN = "is_admin"
const val USER_KEY_ID = "id"
const val USER_KEY_COMPANY_ID = "company_id"
const val TOKEN_WORD = "Bearer "
const val USER_KEY_UPDATE_DATA_STARTED = "UPDATE_DATA_STARTED"
const val USER_KEY_HAS_DEPARTMENT = "has_department"
const val DATE_PATTERN_US = "yyyy-MM-dd"

// Filters texts
const val KEY_FILTER_ENDDATE = "FILTER_DASHBOARD_ENDDATE"
const val KEY_FILTER_STARTDATE = "FILTER_DASHBOARD_STARTDATE"
const val KEY_FILTER_PERIOD = "key_filter_period"
const val KEY_FILTER_REGION = "key_filter_region"
const val KEY_FILTER_USER = "key_filter_user"
const val KEY_FILTER_CHECKLIST = "key_filter_checklist"

const val USER_KEY_SYSTEM_COLOR = "system_color"
const val USER_KEY_PLAN_ID = "plan_id"

class SessionRepositoryImpl(
    private val context: Context,
    private val localSessionDataSource: LocalSessionDataSource,
    private val localActiveSessionDataSource: LocalActiveSessionDataSource,
) : SessionSettings {
    /**
     * Resolved again on every access instead of being stored in a field.
     */
    private val checklistFacilPreferences: SharedPreferences
        get() = context.getSharedPreferences("ChecklistFacil", Context.MODE_PRIVATE)

    /**
     * Each access returns a new editor, so puts and their commit must go through one captured
     * instance, as setValue does with `with`.
     */
    private val checklistFacilEditor: SharedPreferences.Editor
        get() = checklistFacilPreferences.edit()

    override fun isReprovedEvaluationsEnabled(): Boolean = localSessionDataSource.isReprovedEvaluationsEnabled()

    /**
     * Returns false when the flag was never stored.
     */
    override fun isUserAdmin(): Boolean = checklistFacilPreferences.getBoolean("is_admin", false)

    /**
     * Reads when the flow is collected, not when the property is read; a missing or null value
     * becomes an empty string.
     */
    override val systemColor: Flow<String>
        get() = flow {
            val systemColor = checklistFacilPreferences.getString("system_color", "") ?: ""
            emit(systemColor)
        }
    override val systemColorSync: String
        get() = checklistFacilPreferences.getString("system_color", "") ?: ""

    /**
     * Returns -1 when no plan id is stored.
     */
    override val planId: Int
        get() = checklistFacilPreferences.getInt("plan_id", -1)

    /**
     * Maps a stored period position to a period code; for example, 2 gives "L30D". Positions 0 to
     * 4 map to codes, and 5 or any other value gives null.
     */
    fun filterLastDays(value: Int) =
        when (value) {
            0 -> "L1D"
            1 -> "L7D"
            2 -> "L30D"
            3 -> "L60D"
            4 -> "L90D"
            else -> null
        }

    /**
     * Writes one value to the global file and returns the result of commit. A null value or a type
     * other than Long, String, Int or Boolean puts nothing, but commit still runs. An exception is
     * printed and gives false.
     */
    private fun setValue(
        key: String,
        any: Any?,
    ): Boolean {
        var result = false
        try {
            with(checklistFacilEditor) {
                when (any) {
                    is Long -> putLong(key, any)
                    is String -> putString(key, any)
                    is Int -> putInt(key, any)
                    is Boolean -> putBoolean(key, any)
                }
                // commit blocks until the write finishes and reports whether it succeeded, which
                // is the value setUpdateDataStarted and setUpdateDataFinished emit.
                result = commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * The string must be a JSON array of numbers for checklistItemDashIds to parse it later, for
     * example "[3,7]".
     */
    override suspend fun setChecklistItemDashIds(itemDashChecklists: String) {
        putValue("key_filter_checklist", itemDashChecklists)
    }

    /**
     * Stored in the per-user file under the key that regionItemDashIds reads.
     */
    override suspend fun setRegionItemDashIds(itemDashRegions: String) {
        putValue("key_filter_region", itemDashRegions)
    }

    override suspend fun setResponsibleItemDashIds(itemDashResponsibles: String) {
        TODO("Not yet implemented")
    }

    override suspend fun setUserItemDashIds(itemDashUsers: String) {
        TODO("Not yet implemented")
    }

    /**
     * Each collection reads the per-user file again; a missing key emits an empty list.
     */
    override val checklistItemDashIds: Flow<List<Int>>
        get() =
            flow {
                emit(getItemDashIds("key_filter_checklist"))
            }
    override val regionItemDashIds: Flow<List<Int>>
        get() =
            flow {
                emit(getItemDashIds("key_filter_region"))
            }
    /**
     * Reads the "key_filter_user" entry of the per-user file, using the same parsing as the other
     * id lists.
     */
    override val userItemDashIds: Flow<List<Int>>
        get() =
            flow {
                emit(getItemDashIds("key_filter_user"))
            }

    override val userId: Flow<Long>
        get() = localSessionDataSource.getUserId()

    override val stringUserId: String
        get() = localSessionDataSource.getStringUserId()

    override fun actionPlanEnabled(): Boolean = localSessionDataSource.getActionPlanEnabled()

    override val companyId: Int
        get() = localActiveSessionDataSource.getCompanyId()

    override val companyTenant: Boolean
        get() = localSessionDataSource.getCompanyTenant()

    override val email: String
        get() = localActiveSessionDataSource.getEmail()

    override val name: String
        get() = localActiveSessionDataSource.getName()

    /**
     * Looks up the active session id first, then the token for that id, and adds the prefix with
     * its trailing space; for example, token abc gives "Bearer abc".
     */
    override val loggedUserAuthorizationToken: Flow<String>
        get() =
            flow {
                // first() suspends until the source emits, and throws NoSuchElementException if
                // the flow completes without a value.
                val userId = localActiveSessionDataSource.getLoggedUserSessionId().first()
                val token = localSessionDataSource.getTokenById(userId).first()
                emit("Bearer $token")
            }

    /**
     * Emits null when the stored position is 5 or no start timestamp is stored (0). Otherwise it
     * emits the start date as yyyy-MM-dd. An unset position reads as 0.
     */
    override val startPeriod: Flow<String?>
        get() =
            flow {
                val checklistFacilPrefs = getSessionSharedPreferences()
                val periodPosition = checklistFacilPrefs.getInt("key_filter_period", 0)
                val startDateLong =
                    checklistFacilPrefs.getLong("FILTER_DASHBOARD_STARTDATE", 0)

                if (periodPosition == 5 || startDateLong == 0L) {
                    emit(null)
                } else {
                    val startDate = getFormatedDate(startDateLong)
                    emit(startDate)
                }
            }

    /**
     * Raw epoch milliseconds, 0 when unset.
     */
    override val startPeriodLong: Flow<Long>
        get() =
            flow {
                val checklistFacilPrefs = getSessionSharedPreferences()
                emit(checklistFacilPrefs.getLong("FILTER_DASHBOARD_STARTDATE", 0))
            }

    /**
     * Formats epoch milliseconds in the device's default time zone; for example, 86400000 gives
     * "1970-01-02" under UTC and may give another day elsewhere.
     */
    fun getFormatedDate(timeStamp: Long): String {
        val date = Date(timeStamp)
        // A new formatter is created on each call, so no instance is shared between threads.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        return simpleDateFormat.format(date)
    }

    /**
     * Unlike startPeriod, this ignores the period position and gives null only when no end
     * timestamp is stored.
     */
    override val endPeriod: Flow<String?>
        get() =
            flow {
                val checklistFacilPrefs = getSessionSharedPreferences()
                val endDateLong = checklistFacilPrefs.getLong("FILTER_DASHBOARD_ENDDATE", 0)
                if (endDateLong == 0L) {
                    emit(null)
                } else {
                    emit(getFormatedDate(endDateLong))
                }
            }

    override val endPeriodLong: Flow<Long>
        get() =
            flow {
                val checklistFacilPrefs = getSessionSharedPreferences()
                emit(checklistFacilPrefs.getLong("FILTER_DASHBOARD_ENDDATE", 0))
            }
    /**
     * Converts the stored position through filterLastDays; an unset position reads as 0 and gives
     * "L1D".
     */
    override val period: Flow<String?>
        get() =
            flow {
                val checklistFacilPrefs = getSessionSharedPreferences()
                emit(filterLastDays(checklistFacilPrefs.getInt("key_filter_period", 0)))
            }

    override val periodPosition: Flow<Int>
        get() =
            flow {
                val checklistFacilPrefs = getSessionSharedPreferences()
                emit(checklistFacilPrefs.getInt("key_filter_period", 0))
            }

    override fun hasStartedOnWeb(): Boolean = localSessionDataSource.hasStartedOnWeb()

    override fun hasContinuedOnWeb(): Boolean = localSessionDataSource.hasContinuedOnWeb()

    override fun hasDepartment(): Flow<Boolean> = localSessionDataSource.hasDepartment()

    override fun hasDepartmentSync(): Boolean = localSessionDataSource.hasDepartmentSync()

    override fun canApproveOrDisapproveChecklist(): Boolean = localSessionDataSource.canApproveOrDesapproveChecklist()

    override fun iotSensorEnabled(): Boolean = localSessionDataSource.getIotSensorEnabled()

    override fun analyticsBiEnabled(): Boolean = localSessionDataSource.getAnalyticsBiEnabled()

    override fun helpCenterDisabled(): Boolean = localSessionDataSource.getHelpCenterDisabled()

    /**
     * Uses the same two-step lookup as loggedUserAuthorizationToken but emits the token without
     * the "Bearer " prefix.
     */
    override fun getLoggedUserToken(): Flow<String> =
        flow {
            val userId = localActiveSessionDataSource.getLoggedUserSessionId().first()
            emit(localSessionDataSource.getTokenById(userId).first())
        }

    /**
     * Blocking path: reads the encrypted token and its id from the global file, not from the
     * session data sources. Missing entries reach decrypt as empty strings.
     */
    override fun getLoggedUserTokenSync(): String {
        val token = checklistFacilPreferences.getString("token", "") ?: ""
        val id = checklistFacilPreferences.getString("id", "") ?: ""
        return TokenDecryptor(context).decrypt(token, id)
    }

    override fun getUpgradePlanButtonType(): String = localSessionDataSource.getUpgradePlanButtonType()

    override fun getUpgradePlanUrl(): String = localSessionDataSource.getUpgradePlanUrl()

    override fun getBaseUrlSpa(): String = localSessionDataSource.getBaseUrlSpa()

    override fun actionEnabled(): Boolean = localSessionDataSource.hasAction()

    /**
     * Nothing is written until the flow is collected; the emitted value is the commit result from
     * setValue.
     */
    override fun setUpdateDataStarted(): Flow<Boolean> =
        flow {
            val updateData = setValue("UPDATE_DATA_STARTED", true)
            emit(updateData)
        }

    override fun setUpdateDataFinished(): Flow<Boolean> =
        flow {
            val updateData = setValue("UPDATE_DATA_STARTED", false)
            emit(updateData)
        }

    override fun getResponsibleItemDashIds(): Flow<List<Int>> {
        TODO("Not yet implemented")
    }

    override fun getExpirationDate(): String = localSessionDataSource.getExpirationDate()

    override fun setExpirationDate(expirationDate: String?) {
        localSessionDataSource.setExpirationDate(expirationDate)
    }

    /**
     * Parses the stored JSON array and converts it to ints; for example, "[3,7]" parses to 3.0 and
     * 7.0 and returns [3, 7]. A missing key gives an empty list. Malformed JSON makes Gson throw,
     * and a non-numeric element fails the cast in getIdsFromList.
     */
    suspend fun getItemDashIds(key: String): List<Int> {
        val alertSerialized = getSessionSharedPreferences().getString(key, null)
        alertSerialized?.let { serialized ->
            return getIdsFromList(list = getDeserialezList(serialized))
        }
        return emptyList()
    }

    /**
     * Each user gets a separate file; for example, session id 42 opens "DASHBOARDS_SESSION_42".
     * This suspends until the session id flow emits.
     */
    suspend fun getSessionSharedPreferences(): SharedPreferences {
        val userId = localActiveSessionDataSource.getLoggedUserSessionId()
        return context.getSharedPreferences("DASHBOARDS_SESSION_${userId.first()}", Context.MODE_PRIVATE)
    }

    /**
     * Gson parses untyped JSON numbers as Double, so each element is converted from Number to Int;
     * a null list gives an empty result.
     */
    fun getIdsFromList(list: List<Any>?): List<Int> {
        val itemDashBoardIds = mutableListOf<Int>()
        list?.forEach {
            // toInt drops any fraction, so 2.9 becomes 2.
            itemDashBoardIds.add((it as Number).toInt())
        }
        return itemDashBoardIds.toList()
    }

    /**
     * The anonymous TypeToken keeps the generic list type for Gson. Numbers come back as Double
     * and strings as String.
     */
    fun getDeserialezList(json: String): List<Any> {
        val itemType = object : TypeToken<List<Any>>() {}.type
        return Gson().fromJson(json, itemType)
    }

    /**
     * Read back raw by endPeriodLong and as a formatted date by endPeriod.
     */
    override suspend fun setEndPeriodLong(endPeriod: Long) {
        putValue("FILTER_DASHBOARD_ENDDATE", endPeriod)
    }

    /**
     * Read back raw by startPeriodLong and as a formatted date by startPeriod, which also checks
     * the period position.
     */
    override suspend fun setStartPeriodLong(startPeriod: Long) {
        putValue("FILTER_DASHBOARD_STARTDATE", startPeriod)
    }

    /**
     * Feeds period, periodPosition and the position-5 check in startPeriod.
     */
    override suspend fun setPeriodPosition(value: Int) {
        putValue("key_filter_period", value)
    }

    /**
     * Returns a new editor on the current user's file; it suspends to resolve the user id.
     */
    suspend fun getEditor(): SharedPreferences.Editor {
        return getSessionSharedPreferences().edit()
    }

    /**
     * Unlike setValue, this writes to the per-user file with apply, which returns before the disk
     * write and reports no result. Values of other types are ignored without error.
     */
    suspend fun putValue(
        key: String,
        any: Any,
    ) {
        // Each branch gets its own editor and applies it at once, so one call writes exactly one
        // key.
        when (any) {
            is Long -> getEditor().putLong(key, any).apply()
            is String -> getEditor().putString(key, any).apply()
            is Int -> getEditor().putInt(key, any).apply()
            is Boolean -> getEditor().putBoolean(key, any).apply()
        }
    }

    /**
     * Delegates to localSessionDataSource and does not touch either preferences file.
     */
    override fun save(session: Session) {
        localSessionDataSource.save(session)
    }
}
