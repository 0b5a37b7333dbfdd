/*
 * Sync request body written by a Moshi-generated adapter, carrying SyncPayloadRequestData with
 * identifiers, fcmToken and three Boolean flags; uuid, queueId and evaluationId may be null.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncPayloadRequest (
    val identifier: String,
    val uuid: String?,
    val queueId: Long?,
    val evaluationId: Int?,
    val fcmToken: String,
    val data: SyncPayloadRequestData,
    val actionPlan: Boolean,
    val isEmail: Boolean,
    val isWorkflow: Boolean
)
