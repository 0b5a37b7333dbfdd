/*
 * Module entry with id, name and enabled flag, all null when the JSON omits them.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionSiengeModuleResponse(
    var id: Long? = null,
    var name: String? = null,
    var enabled: Boolean? = null
)
