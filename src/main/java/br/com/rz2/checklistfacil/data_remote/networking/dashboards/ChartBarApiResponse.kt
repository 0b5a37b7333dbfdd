/*
 * Envelope of a bar-chart response: status fields plus the chart payload; success defaults to
 * false, the others to null.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartBarApiResponse(
    val success: Boolean? = false,
    val message: String? = null,
    val code: Int? = null,
    val version: String? = null,
    val payload: ChartBarApiModel? = null
)
