/*
 * Holds one point of a combo chart line: an optional id, name and numeric value.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartComboLinePointApiModel(

	val id: Int? = null,

	val name: String? = null,

	val value: Double? = null

)
