/*
 * Holds one chart's id, type, title, date, nested combo data and locked flag, each null when its
 * JSON key is absent.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class ChartComboApiModel(
        val id: Int? = null,
        val type: Int? = null,
        val title: String? = null,
        val date: Date? = null,
        val combo: ChartComboComboApiModel? = null,
        val locked: Boolean? = null
)
