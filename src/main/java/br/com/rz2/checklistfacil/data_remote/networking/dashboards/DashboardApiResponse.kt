/*
 * Response envelope whose four fields all default to null when absent.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardApiResponse(
    val success: Boolean? = null,
    val message: String? = null,
    val code: Int? = null,
    val payload: DashboardApiModel? = null
)
