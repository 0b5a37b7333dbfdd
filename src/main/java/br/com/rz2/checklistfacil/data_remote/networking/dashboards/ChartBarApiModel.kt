/*
 * Holds one bar chart as decoded by Moshi: id, type, title, date and its lines, each null when the
 * key is absent.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartBarApiModel(
    val id: Int? = null,
    val type: Int? = null,
    val title: String? = null,
    val date: String? = null,
    val lines: List<ChartBarLineApiModel>? = null
)
