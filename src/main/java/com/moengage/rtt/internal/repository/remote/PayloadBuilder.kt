/*
 * Builds the JSON bodies for two network calls, a campaign sync and a UIS request. Both add a
 * query_params object taken from the base request's default params, with device_tz set to the
 * request's timezone.
 */
package com.moengage.rtt.internal.repository.remote

import com.moengage.core.internal.utils.JsonBuilder
import com.moengage.rtt.internal.model.network.SyncRequest
import com.moengage.rtt.internal.model.network.UisRequest
import org.json.JSONArray
import org.json.JSONObject

internal class PayloadBuilder {

    fun buildCampaignSyncPayload(request: SyncRequest): JSONObject {
        val campaignIds = JSONArray()
        // With no campaign ids the loop is skipped, and the payload still carries "campaign_ids"
        // as an empty array.
        if (request.campaignIds.isNotEmpty()) {
            for (id in request.campaignIds) {
                campaignIds.put(id)
            }
        }
        // For example, two ids with lastSyncTime 500 give last_sync_time 500, campaign_ids holding
        // those two ids, and query_params.
        val payload = JsonBuilder()
        payload
            .putLong("last_sync_time", request.lastSyncTime)
            .putJsonArray("campaign_ids", campaignIds)
            .putJsonObject(
                "query_params",
                request.baseRequest.defaultParams.putString("device_tz", request.timezone).build()
            )
        return payload.build()
    }

    fun buildUisRequestPayload(request: UisRequest): JSONObject {
        // The builder starts from the request's data point, so campaign_id and query_params are
        // added to the fields that data point already holds.
        val payload = JsonBuilder(request.dataPoint)
        payload
            .putString("campaign_id", request.campaignId)
            .putJsonObject(
                "query_params",
                request.baseRequest.defaultParams.putString("device_tz", request.timezone).build()
            )
        return payload.build()
    }
}
