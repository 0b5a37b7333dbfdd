/*
 * Envelope around one gauge chart payload; success defaults to false when absent and all other
 * fields default to null.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartGaugeApiResponse(
    val success: Boolean? = false,
    val message: String? = null,
    val code: Int? = null,
    val version: String? = null,
    val payload: ChartGaugeApiModel? = null,
)
