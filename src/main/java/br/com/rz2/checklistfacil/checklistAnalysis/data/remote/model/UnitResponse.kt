/*
 * Holds one unit's id, name and optional coordinates read from a remote response.
 */
package br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnitResponse(
    val unitId: Long,
    val name: String,
    val latitude: Double?,
    val longitude: Double?,
)
