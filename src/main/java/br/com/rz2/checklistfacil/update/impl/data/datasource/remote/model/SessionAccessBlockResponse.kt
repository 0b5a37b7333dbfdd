/*
 * Nullable JSON model of a session access block; Moshi generates its adapter, and every property
 * defaults to null.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionAccessBlockResponse(
    var id: Long? = null,
    var sessionId: Long? = null,
    var blocked: Boolean? = null,
    var start: String? = null,
    var end: String? = null,
    var weekday: Int? = null
)
