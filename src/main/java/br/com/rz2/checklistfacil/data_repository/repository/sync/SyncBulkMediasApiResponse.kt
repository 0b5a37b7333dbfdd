/*
 * Nullable status fields and a payload list, all defaulting to null, mapped to JSON by a generated
 * Moshi adapter.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sync

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncBulkMediasApiResponse (
    var success: Boolean? = null,
    var message: String? = null,
    var code: Int? = null,
    var payload: List<SyncBulkMediasPayloadApiResponse>? = null
)
