/*
 * One bar series of a combo chart: id, title, date and its points, all optional.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class ChartComboBarApiModel(
    val id: Int? = null,
    val title: String? = null,
    val date: Date? = null,
    val points: List<ChartComboBarPointApiModel>? = null,
)
