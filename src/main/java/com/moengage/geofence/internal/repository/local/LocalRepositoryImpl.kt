/*
 * Implements the local store over the core DataAccessor. Fence identifiers live as one JSON object
 * string under the key-value key geo_list, while the last sync time and the sync flag live in
 * preferences. Status, base request and push token come from core helpers for the given
 * SdkInstance.
 */
package com.moengage.geofence.internal.repository.local

import android.content.Context
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.utils.getBaseRequest
import com.moengage.geofence.internal.model.GeofenceIdentifiers
import org.json.JSONObject

internal class LocalRepositoryImpl(
    private val context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance
) : LocalRepository {
    override fun baseRequest(): BaseRequest {
        return context.getBaseRequest(sdkInstance)
    }

    override fun getFenceIdentifiers(): List<GeofenceIdentifiers> {
        // Rebuilds one identifier per JSON key, taking the key as geoId and its string value as
        // campaignId. For example, {"g1":"c1","g2":"c2"} yields (g1,c1) and (g2,c2). A missing
        // entry gives an empty list, and a stored value that is not a JSON object makes JSONObject
        // throw JSONException.
        return dataAccessor.keyValueStore.get("geo_list")?.let {
            val jsonObject = JSONObject(it.value)
            val identifiers = mutableListOf<GeofenceIdentifiers>()
            val iterator = jsonObject.keys()
            while (iterator.hasNext()){
                val key = iterator.next()
                val value = jsonObject.getString(key)
                identifiers.add(GeofenceIdentifiers(key, value))
            }
            identifiers
         } ?: emptyList()
    }

    override fun getLastSyncTime(): Long {
        // Reads 0 when no sync has been recorded.
        return dataAccessor.preference.getLong("last_geo_sync_time", 0L)
    }

    override fun getPushId(): String {
        return CoreInternalHelper.getPushTokens(context, sdkInstance).fcmToken
    }

    override fun isGeofenceSyncEnabled(): Boolean {
        // Defaults to false, so sync stays off until storeIsGeofenceSyncEnabled(true) runs.
        return dataAccessor.preference.getBoolean("is_geo_sync_enabled", false)
    }

    override fun isSdkEnabled(): Boolean {
        return CoreInternalHelper.getSdkStatus(context, sdkInstance).isEnabled
    }

    override fun isStorageAndAPICallEnabled(): Boolean {
        return CoreInternalHelper.isStorageAndAPICallEnabled(context, sdkInstance)
    }

    override fun storeFenceIdentifiers(identifiers: List<GeofenceIdentifiers>) {
        // JSONObject.put overwrites, so a repeated geoId keeps its last campaignId. An empty list
        // stores {}, which reads back as no identifiers.
        val json = JSONObject().apply {
            repeat(identifiers.size) {
                val identifier = identifiers[it]
                put(identifier.geoId, identifier.campaignId)
            }
        }
        dataAccessor.keyValueStore.put("geo_list", json.toString())
    }

    override fun storeLastSyncTime(time: Long) {
        dataAccessor.preference.putLong("last_geo_sync_time", time)
    }

    override fun storeIsGeofenceSyncEnabled(enable: Boolean) {
        dataAccessor.preference.putBoolean("is_geo_sync_enabled", enable)
    }
}
