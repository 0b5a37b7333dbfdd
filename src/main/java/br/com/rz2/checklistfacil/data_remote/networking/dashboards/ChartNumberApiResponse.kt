/*
 * Response envelope carrying status details and one optional ChartNumberApiModel payload; success
 * defaults to false and the other fields default to null.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartNumberApiResponse(
    val success: Boolean? = false,
    val message: String? = null,
    val code: Int? = null,
    val version: String? = null,
    val payload: ChartNumberApiModel? = null
)
