/*
 * Keeps one SDK instance's server-defined geofences registered and reports when they are hit.
 * onAppOpen and onStartGeofenceMonitoring check the permission for setting fences and a 15-minute
 * sync window, then ask for a location and pass it to fetchAndUpdateFences. fetchAndUpdateFences
 * runs a background job that fetches campaigns from the repository, hands them to setGeofence and
 * stores their ids. removeGeofence reads those stored ids, so each setGeofence first clears the
 * set from the previous sync. onGeofenceHit offers a hit to registered listeners first; if none
 * consumes it, it maps each triggered fence back to its campaign, tracks an analytics event and
 * records the hit in the repository.
 */
package com.moengage.geofence.internal

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import com.microsoft.clarity.xj.b
import com.microsoft.clarity.xj.c
import com.microsoft.clarity.xj.g
import com.microsoft.clarity.xj.h
import com.microsoft.clarity.xj.k
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.accountMetaForInstance
import com.moengage.core.internal.utils.currentMillis
import com.moengage.core.model.GeoLocation
import com.moengage.geofence.internal.model.GeoCampaign
import com.moengage.geofence.internal.model.GeofenceIdentifiers
import com.moengage.geofence.listener.OnGeofenceHitListener
import com.moengage.geofence.model.GeofenceData
import org.json.JSONException

class GeofenceController(private val sdkInstance: SdkInstance) {
    /**
     * Prefix for every log message written by this class.
     */
    internal val tag: String = "Geofence_3.2.0_GeofenceController"

    /**
     * Held only in memory and false for a new controller, so the first call on an instance always
     * fetches, even when the stored last sync time is recent. Only a fetch that returns without
     * throwing sets it.
     */
    private var hasSynced = false


    fun onAppOpen(context: Context) {
        sdkInstance.logger.log { "$tag onAppOpen() : " }
        val evaluator = Evaluator()
        // Without the permission nothing is fetched and hasSynced is left unchanged.
        if (evaluator.hasPermissionForSettingFences(context).not()) {
            return
        }

        val repository = GeofenceInstanceProvider.getRepositoryForInstance(context, sdkInstance)

        val lastSyncTime = repository.getLastSyncTime()
        // Skip the sync if fences were synced within the last 15 minutes.
        if (hasSynced && (lastSyncTime + 900000L) > currentMillis()) {
            return
        }

        val fusedLocationProviderClient: b =
            k.b(context)

        fusedLocationProviderClient.g()
            .addOnCompleteListener { task ->
                try {
                    sdkInstance.logger.log { "$tag onAppOpen() : Location fetch complete" }
                    // Falls back to 0.0, 0.0 when the task yields no location, so a fetch still
                    // happens with that coordinate.
                    var geoLocation: GeoLocation = GeoLocation(
                        0.0,
                        0.0
                    )
                    // If reading the result throws, the catch below logs it and no fetch is made.
                    val location = task.result
                    if (location != null) {
                        geoLocation = GeoLocation(location.latitude, location.longitude)
                    }

                    sdkInstance.logger.log { "$tag onAppOpen() : Location: $geoLocation" }
                    fetchAndUpdateFences(context, geoLocation)
                } catch (e: Throwable) {
                    sdkInstance.logger.log(
                        Logger.ERROR, e
                    ) { "$tag onAppOpen() : " }
                }
            }
    }

    /**
     * Fetches the current location and syncs the fences unless they were synced recently.
     */
    fun onStartGeofenceMonitoring(context: Context) {
        sdkInstance.logger.log { "$tag onStartGeofenceMonitoring() : " }
        // Same permission gate, sync window and location fallback as onAppOpen; only the log text
        // differs.
        val evaluator = Evaluator()
        if (evaluator.hasPermissionForSettingFences(context).not()) {
            return
        }

        val repository =
            GeofenceInstanceProvider.getRepositoryForInstance(
                context,
                sdkInstance
            )

        val lastSyncTime = repository.getLastSyncTime()
        // Skip the sync if fences were synced within the last 15 minutes.
        if (hasSynced && (lastSyncTime + 900000L) > currentMillis()) {
            return
        }

        val fusedLocationProviderClient: b =
            k.b(context)

        fusedLocationProviderClient.g()
            .addOnCompleteListener { task ->
                try {
                    sdkInstance.logger.log { "$tag onStartGeofenceMonitoring() : Location fetch complete" }
                    var geoLocation = GeoLocation(0.0, 0.0)
                    val location = task.result
                    if (location != null) {
                        geoLocation = GeoLocation(location.latitude, location.longitude)
                    }
                    sdkInstance.logger.log { "$tag onStartGeofenceMonitoring() : Location: $geoLocation" }
                    fetchAndUpdateFences(context, geoLocation)
                } catch (e: Throwable) {
                    sdkInstance.logger.log(
                        Logger.ERROR, e
                    ) { "$tag onStartGeofenceMonitoring() : " }
                }
            }
    }

    private fun fetchAndUpdateFences(context: Context, geoLocation: GeoLocation) {
        // The fetch and storage run as a job on the SDK task handler, not inside the location
        // callback.
        sdkInstance.taskHandler.execute(
            Job("GEOFENCE_FETCH", true) {
                try {
                    val repository =
                        GeofenceInstanceProvider.getRepositoryForInstance(
                            context,
                            sdkInstance
                        )
                    val geofenceFetchResponse = repository.fetchGeofence(geoLocation)
                    // setGeofence runs before storeFencesInfo below, so the removeGeofence it
                    // calls still sees the ids stored by the previous sync.
                    val campaigns = geofenceFetchResponse.campaigns
                    sdkInstance.logger.log { "$tag fetchAndUpdateFences() : Campaigns: $campaigns" }

                    // Set as soon as fetchGeofence returns and before fences are set, so a later
                    // failure in setGeofence or storeFencesInfo still counts as a sync for the
                    // 15-minute window.
                    hasSynced = true

                    // Inform sync event.
                    GeofenceModuleManager.getInstance().onFencesSynced(context)
                    // Set geo fences.
                    setGeofence(context, campaigns)
                    // Store fences info.
                    repository.storeFencesInfo(campaigns)
                } catch (e: Throwable) {
                    // A disabled account or SDK is logged without the stack trace; any other error
                    // is logged with it. In both cases the job ends without rethrowing.
                    if (e is NetworkRequestDisabledException) {
                        sdkInstance.logger.log(
                            Logger.ERROR
                        ) { "$tag fetchAndUpdateFences() : Account or SDK Disabled." }
                    } else {
                        sdkInstance.logger.log(
                            Logger.ERROR, e
                        ) { "$tag fetchAndUpdateFences() : " }
                    }
                }
            }
        )
    }

    fun setGeofence(context: Context, campaigns: List<GeoCampaign>) {
        try {
            // With no campaigns the method returns before removeGeofence, so fences from an
            // earlier sync are left as they are.
            if (campaigns.isEmpty()) {
                return
            }

            val geoFenceList: MutableList<c> =
                fencesFromCampaign(campaigns)
            // Remove fences from location manager.
            removeGeofence(context)
            // Request code 0, the same explicit intent and FLAG_UPDATE_CURRENT give the same
            // PendingIntent on every call, aimed at GeoFenceBroadcastReceiver.
            val intent = Intent(context, GeoFenceBroadcastReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(
                context, 0, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Android 12 and later require every PendingIntent to declare its mutability;
                    // older versions get FLAG_UPDATE_CURRENT alone.
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
            val requestBuilder = h.a()
            // Initial trigger on enter or dwell.
            requestBuilder.b(geoFenceList).d(5)
            val geofencingRequest = requestBuilder.c()
            // Success and failure are only logged. Nothing is retried, and the failure's exception
            // is not passed on.
            k.c(context)
                .e(geofencingRequest, pendingIntent)
                .addOnSuccessListener {
                    sdkInstance.logger.log { "$tag setGeofence() : Fences set" }
                }
                .addOnFailureListener { exception ->
                    sdkInstance.logger.log { "$tag setGeofence() : Fences could not be set" }
                }

        } catch (e: Throwable) {
            // Any throw here, including a JSONException from removeGeofence, is logged and
            // swallowed.
            sdkInstance.logger.log(Logger.ERROR, e) { "$tag setGeofence() : " }
        }
    }

    /**
     * There is no try here, so a JSONException reaches the caller; setGeofence catches it.
     */
    @Throws(JSONException::class)
    fun removeGeofence(context: Context) {
        val repository =
            GeofenceInstanceProvider.getRepositoryForInstance(context, sdkInstance)
        // These are the ids saved by the last storeFencesInfo. An empty list means k.c(context).a
        // is not called.
        val list: List<String> = repository.getStoredGeoIds()
        if (list.isEmpty()) {
            return
        }
        k.c(context).a(list)
    }

    /**
     * On geofence hit
     */
    fun onGeofenceHit(context: Context, intent: Intent) {
        try {

            sdkInstance.logger.log { "$tag onGeofenceHit() : " }

            val instruction = GeofenceData(
                accountMetaForInstance(sdkInstance),
                intent
            )

            var isConsumed = false
            val geofenceCache =
                GeofenceInstanceProvider.getCacheForInstance(
                    sdkInstance
                )
            for (listener: OnGeofenceHitListener in geofenceCache.listeners) {
                try {
                    // Kotlin's Boolean `or` evaluates both sides, so every listener is called even
                    // after one returns true. A listener that throws counts as not consuming.
                    isConsumed = isConsumed or listener.geofenceHit(instruction)
                } catch (e: Throwable) {
                    sdkInstance.logger.log(
                        Logger.ERROR,
                        e
                    ) { "$tag onGeofenceHit() : " }
                }
            }
            // One true return skips the SDK's own event tracking and hit recording for this
            // intent.
            if (isConsumed) {
                return
            }

            // A null event or a null triggered list ends the handling silently.
            val geofencingEvent: g = g.a(intent) ?: return
            val triggeredGeofences: List<c> = geofencingEvent.d() ?: return

            // Get the transition type.
            val geofenceTransition: Int = geofencingEvent.c()
            // Only codes 1, 4 and 2 map to enter, dwell and exit; any other code returns without
            // tracking.
            val transitionTypeString: String = getGeofenceTransition(geofenceTransition) ?: return

            // Get stored geo ids.
            val repository =
                GeofenceInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            val fencesInfo: List<GeofenceIdentifiers> = repository.getFenceIdentifiers()
            for (geofence: c in triggeredGeofences) {
                sdkInstance.logger.log { "$tag onGeofenceHit() : Processing fence: $geofence" }
                val requestId: String = geofence.O0()
                // Takes the text after the first underscore: "abc_123" gives "123" and "a_b_c"
                // gives "b_c". With no underscore, indexOf is -1 and the whole id is kept.
                val encodedGeoId: String = requestId.substring(requestId.indexOf("_") + 1)
                // singleOrNull gives null when zero or more than one stored entry matches; that
                // fence is then skipped without tracking.
                val geofenceIdentifiers: GeofenceIdentifiers =
                    fencesInfo.singleOrNull { it.geoId == encodedGeoId } ?: continue

                // Each matched fence produces one analytics event and one repository hit call,
                // which also records whether the app is in the foreground.
                trackGeofenceEvent(
                    context,
                    geofenceIdentifiers.campaignId,
                    transitionTypeString,
                    geofencingEvent.e(),
                    encodedGeoId
                )
                // Mark it for this hit and sync.
                GeofenceInstanceProvider.getRepositoryForInstance(context, sdkInstance)
                    .geofenceHit(
                        encodedGeoId,
                        transitionTypeString,
                        GlobalState.isForeground()
                    )
            }
        } catch (e: Throwable) {
            if (e is NetworkRequestDisabledException) {
                sdkInstance.logger.log(
                    Logger.ERROR
                ) { "$tag onGeofenceHit() : Account or SDK Disabled." }
            } else {
                sdkInstance.logger.log(
                    Logger.ERROR,
                    e
                ) { "$tag onGeofenceHit() : " }
            }
        }
    }

    /**
     * The returned string becomes transition_type; null tells onGeofenceHit to drop the hit.
     */
    private fun getGeofenceTransition(geofenceTransition: Int, ): String? {
        return when (geofenceTransition) {
            1 -> {
                "enter"

            }

            4 -> {
                "dwell"
            }

            2 -> {
                "exit"
            }

            else -> {
                null
            }
        }
    }

    private fun trackGeofenceEvent(
        context: Context,
        campaignId: String?,
        transitionString: String,
        location: Location?,
        geoId: String
    ) {
        // campaignId and location may be null. The event is marked non-interactive.
        val properties = Properties()
        properties.addAttribute(
            "campaign_id", campaignId
        ).addAttribute(
            "transition_type", transitionString
        ).addAttribute(
            "trigger_location", location
        ).addAttribute(
            "geo_id", geoId
        ).setNonInteractive()

        // The event is tracked under this SDK instance's id, so it goes to the same instance that
        // set the fences.
        MoEAnalyticsHelper.trackEvent(
            context, "MOE_GEOFENCE_HIT", properties, sdkInstance.instanceMeta
                .instanceId
        )
    }



    /**
     * Builds one fence per campaign, in campaign order, from its centre, radius, requestId,
     * transition type and expiry duration.
     */
    private fun fencesFromCampaign(list: List<GeoCampaign>): MutableList<c> {
        val geofences = mutableListOf<c>()

        for (geoCampaign: GeoCampaign in list) {
            val circularBuilder: c.a =  c.a()
            circularBuilder.b(
                geoCampaign.location.latitude, geoCampaign.location.longitude, geoCampaign.radius
            ).f(geoCampaign.requestId).g(geoCampaign.transitionType)

            circularBuilder.c(geoCampaign.expiryDuration)

            // Set loitering delay only if provided.
            if (geoCampaign.loiteringDelay != -1) {
                circularBuilder.d(geoCampaign.loiteringDelay)
            }
            // Update responsiveness only if provided.
            if (geoCampaign.responsiveness != -1) {
                // Same -1 rule as the loitering delay.
                circularBuilder.e(geoCampaign.responsiveness)
            }
            geofences.add(circularBuilder.a())
        }
        // An empty campaign list gives an empty list, but setGeofence returns before it calls this
        // method.
        return geofences
    }
}
