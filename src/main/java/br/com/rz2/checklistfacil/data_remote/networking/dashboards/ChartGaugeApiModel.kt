/*
 * Holds one gauge chart that Moshi maps to and from JSON; every property is nullable and defaults
 * to null.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ChartGaugeApiModel(
    val id: Int? = null,
    val type: Int? = null,
    val title: String? = null,
    val date: Date? = null,
    val zones: List<ChartGaugeZoneApiModel>? = null,
    val value: Double? = null,
    val locked: Boolean? = null,
)
