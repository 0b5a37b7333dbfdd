/*
 * Holds the geofence campaigns that a successful fetch returns.
 */
package com.moengage.geofence.internal.model

class CampaignData(val campaigns: List<GeoCampaign>) {
    override fun toString(): String {
        return "CampaignData(campaigns=$campaigns)"
    }
}
