/*
 * Holds one numeric chart entry from the API; all seven fields are optional and default to null.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartNumberApiModel(
    val id: Int? = null,
    val type: Int? = null,
    val title: String? = null,
    val date: String? = null,
    val icon: String? = null,
    val value: String? = null,
    val valueType: Int? = null
)
