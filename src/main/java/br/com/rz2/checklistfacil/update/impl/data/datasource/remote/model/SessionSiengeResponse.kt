/*
 * Moshi-mapped response holding an id, an enabled flag and a module list read from the JSON key
 * modules.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionSiengeResponse(
    var id: Long? = null,
    var enabled: Boolean? = null,
    @Json(name = "modules") var sessionSiengeModules: List<SessionSiengeModuleResponse>? = null,
)
