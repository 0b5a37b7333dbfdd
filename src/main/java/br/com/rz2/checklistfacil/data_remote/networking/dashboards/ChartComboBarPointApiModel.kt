/*
 * One named numeric point inside a bar series; every field may be null.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartComboBarPointApiModel(
    val id: Int? = null,
    val name: String? = null,
    val value: Double? = null,
)
