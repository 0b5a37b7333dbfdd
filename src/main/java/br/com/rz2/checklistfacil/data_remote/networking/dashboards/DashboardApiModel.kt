/*
 * Dashboard payload with a required id, where a missing date or items falls back to empty.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardApiModel(
    val id: Long,
    val date: String? = "",
    val items: List<DashboardItemApiModel>? = listOf()
)
