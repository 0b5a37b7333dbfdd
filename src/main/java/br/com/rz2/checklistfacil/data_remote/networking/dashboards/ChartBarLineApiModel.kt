/*
 * One named series of a bar chart with its points; both fields are null when absent from the JSON.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartBarLineApiModel(
    val title: String? = null,
    val points: List<ChartBarPointApiModel>? = null
)
