package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.JsonClass

/**
 * The units module of the session's Sienge modules; enabled is null when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class UnitsResponse(
    var enabled: Boolean? = null,
)
