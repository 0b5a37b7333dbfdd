/*
 * Holds a combo chart line series: id, title and points, all defaulting to null.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartComboLineApiModel(
    val id: Int? = null,
    val title: String? = null,
    val points: List<ChartComboLinePointApiModel>? = null
)
