/*
 * Declares the local store that the geofence repository needs: base request and push token
 * helpers, SDK and storage/API status checks, and persistence of fence identifiers, the last sync
 * time and the sync-enabled flag.
 */
package com.moengage.geofence.internal.repository.local

import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.geofence.internal.model.GeofenceIdentifiers

internal interface LocalRepository {
    //region Common
    fun baseRequest(): BaseRequest

    fun getPushId(): String

    fun isStorageAndAPICallEnabled(): Boolean

    fun isSdkEnabled(): Boolean
    //endregion

    //region Local Geofence
    fun getFenceIdentifiers(): List<GeofenceIdentifiers>

    fun getLastSyncTime(): Long

    fun isGeofenceSyncEnabled(): Boolean

    fun storeFenceIdentifiers(identifiers: List<GeofenceIdentifiers>)

    fun storeLastSyncTime(time: Long)

    fun storeIsGeofenceSyncEnabled(enable: Boolean)
    //endregion

}
