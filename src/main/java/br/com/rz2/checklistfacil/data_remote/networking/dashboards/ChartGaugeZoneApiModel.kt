/*
 * Holds one gauge zone from the API; all three fields are optional and default to null.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartGaugeZoneApiModel(
    val id: Int? = null,
    val color: String? = null,
    val max: Double? = null
)
