/*
 * Holds the sync response body, whose nested data object may be null.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionPlanSyncResponse(
    val data: ActionPlanSyncResponseData?,
)
