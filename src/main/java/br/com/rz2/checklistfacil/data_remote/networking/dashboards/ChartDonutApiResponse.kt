/*
 * Wraps a donut chart payload with success flag, message and code.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

data class ChartDonutApiResponse(
    val success: Boolean? = false,
    val message: String? = null,
    val code: Int? = null,
    val payload: ChartDonutApiModel? = null
)
