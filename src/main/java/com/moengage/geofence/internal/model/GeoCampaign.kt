/*
 * Describes one geofence: its center location, radius, transition type, expiry duration, loitering
 * delay and responsiveness, with the geoId, campaignId and requestId that identify it. Only the
 * geoId and campaignId pairs are persisted locally.
 */
package com.moengage.geofence.internal.model

import com.moengage.core.model.GeoLocation

class GeoCampaign(
    val transitionType: Int,
    val location: GeoLocation,
    val radius: Float,
    val expiryDuration: Long,
    val loiteringDelay: Int,
    val responsiveness: Int,
    val geoId: String,
    val campaignId: String,
    val requestId: String
) {
    override fun toString(): String {
        return "GeoCampaign(transitionType=$transitionType, location=$location, radius=$radius, " +
                "expiryDuration=$expiryDuration, loiteringDelay=$loiteringDelay, responsiveness=$responsiveness, " +
                "geoId='$geoId', campaignId='$campaignId', requestId='$requestId')"
    }
}
