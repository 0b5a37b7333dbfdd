/*
 * Holds one donut slice with an optional id, name and integer value.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

data class ChartDonutPieceApiModel(
    val id: Int? = null,
    val name: String? = null,
    val value: Int? = null
)
