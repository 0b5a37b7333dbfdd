/*
 * Holds a single enabled flag read from JSON, which is false when the field is absent.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupplyContractsApiModel(
    @Json(name = "enabled") val enabled: Boolean = false
)
