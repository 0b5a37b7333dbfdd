/*
 * Joins local storage and network calls for geofences by delegating both interfaces to the
 * injected repositories, so unqualified calls such as getFenceIdentifiers() reach them. Fetching
 * and hit reporting both pass the same enable check first. A fetch throws on a disabled module or
 * a failed call and records the sync time only on success. A hit report logs every error instead
 * of throwing. Fetched campaigns are kept as geoId to campaignId pairs.
 */
package com.moengage.geofence.internal.repository

import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.exception.NetworkRequestFailedException
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.model.ResultFailure
import com.moengage.core.internal.model.ResultSuccess
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.currentMillis
import com.moengage.core.model.GeoLocation
import com.moengage.geofence.internal.model.CampaignData
import com.moengage.geofence.internal.model.GeoCampaign
import com.moengage.geofence.internal.model.GeofenceFetchRequest
import com.moengage.geofence.internal.model.GeofenceHitRequest
import com.moengage.geofence.internal.model.GeofenceIdentifiers
import com.moengage.geofence.internal.repository.local.LocalRepository
import com.moengage.geofence.internal.repository.remote.RemoteRepository

internal class GeofenceRepository(
    private val remoteRepository: RemoteRepository,
    private val localRepository: LocalRepository,
    private val sdkInstance: SdkInstance
) : LocalRepository by localRepository, RemoteRepository by remoteRepository {

    private val tag = "Geofence_3.2.0_GeofenceRepository"
    
    /**
     * Throws NetworkRequestDisabledException before any request is built, and
     * NetworkRequestFailedException on a ResultFailure, so callers must handle both.
     */
    fun fetchGeofence(lastKnownLocation: GeoLocation): CampaignData {
        if (!isModuleEnabled()) {
            throw NetworkRequestDisabledException("Account/SDK disabled")
        }
        // Resolves to the RemoteRepository overload through delegation, because the argument is a
        // GeofenceFetchRequest.
        val result = fetchGeofence(
            request = GeofenceFetchRequest(
                baseRequest = baseRequest(),
                lastKnownLocation = lastKnownLocation,
                isForeground = GlobalState.isForeground()
            )
        )
        return when (result) {
            is ResultSuccess -> {
                // Written only on success, so a failed fetch leaves getLastSyncTime at its
                // previous value.
                storeLastSyncTime(currentMillis())
                result.data as CampaignData
            }
            is ResultFailure -> {
                throw NetworkRequestFailedException("API Sync failed")
            }
        }
    }

    fun canSync(): Boolean {
        return isGeofenceSyncEnabled()
    }

    fun getStoredGeoIds(): List<String> {
        // Yields each stored geoId, or an empty list when none are stored.
        return getFenceIdentifiers().takeIf {
            it.isNotEmpty()
        }?.map {
            it.geoId
        } ?: emptyList()
    }

    fun storeFencesInfo(campaigns: List<GeoCampaign>) {
        // Replaces the stored mapping as a whole; campaigns sharing a geoId keep only the last
        // campaignId.
        val identifiers = campaigns.map { GeofenceIdentifiers(it.geoId, it.campaignId) }
        storeFenceIdentifiers(identifiers)
    }

    fun geofenceHit(
        geoId: String,
        transitionType: String,
        isForeground: Boolean
    ) {
        // Every failure here is caught and logged, including the disabled check and the push id
        // lookup, so the caller never learns whether the report went out.
        try {
            if (!isModuleEnabled()) {
                throw NetworkRequestDisabledException("Account/SDK disabled")
            }
            geofenceHit(
                request = GeofenceHitRequest(
                    request = baseRequest(),
                    isForeground = isForeground,
                    transitionType = transitionType,
                    geoId = geoId,
                    pushId = getPushId()
                )
            )
        } catch (th: Throwable) {
            sdkInstance.logger.log(1, th) { "$tag geofenceHit() : " }
        }
    }

    /**
     * Short-circuits in this order. If the sync flag was never stored, canSync reads false and the
     * whole check fails.
     */
    private fun isModuleEnabled(): Boolean {
        return isSdkEnabled()
                && sdkInstance.remoteConfig.isAppEnabled
                && sdkInstance.remoteConfig.moduleStatus.isGeofenceEnabled
                && canSync()
                && isStorageAndAPICallEnabled()

    }
}
