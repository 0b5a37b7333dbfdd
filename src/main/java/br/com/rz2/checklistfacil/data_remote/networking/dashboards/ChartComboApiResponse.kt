/*
 * Top-level combo chart response envelope; an absent success becomes false, every other absent
 * field null.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartComboApiResponse(
    val success: Boolean? = false,
    val message: String? = null,
    val code: Int? = null,
    val version: String? = null,
    val payload: ChartComboApiModel? = null
)
