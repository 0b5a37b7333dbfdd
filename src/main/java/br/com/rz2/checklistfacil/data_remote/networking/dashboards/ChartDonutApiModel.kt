/*
 * Holds a donut chart: its id, type, title, date, lock flag and slices.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import java.util.Date

data class ChartDonutApiModel(

    val id: Int? = null,

    val type: Int? = null,

    val title: String? = null,

    val date: Date? = null,

    val pieces: List<ChartDonutPieceApiModel>? = null,

    val locked: Boolean? = null

)
