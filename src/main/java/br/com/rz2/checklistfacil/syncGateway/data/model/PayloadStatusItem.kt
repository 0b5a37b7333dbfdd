/*
 * Holds the status record for one payload; status and errorStep carry raw integer codes. @Json
 * binds the error fields to underscored JSON keys, and the last three default to null.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayloadStatusItem(
    val identifier: String,
    val evaluationId: Long,
    val actionPlanId: Long?,
    val status: Int,
    @Json(name = "error_step") val errorStep: Int?,
    @Json(name = "error_message") val errorMessage: String? = null,
    @Json(name = "error_status_code") val errorStatusCode: String? = null,
    @Json(name = "error_original_payload") val errorOriginalPayload: String? = null,
)
