/*
 * Envelope of a workflow deletion response: a success flag, message, code, version and payload,
 * each nullable and null by default.
 */
package br.com.rz2.checklistfacil.data_remote.networking.workflows

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkflowDeletedApiResponse(
    var success: Boolean? = null,
    var message: String? = null,
    var code: Int? = null,
    var version: String? = null,
    var payload: WorkflowDeletedPayloadApiModel? = null
)
