/*
 * Holds a combo chart entry: id, title and optional bar and line parts, each defaulting to null.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartComboComboApiModel(
    val id: Int? = null,
    val title: String? = null,
    val bar: ChartComboBarApiModel? = null,
    val line: ChartComboLineApiModel? = null
)
