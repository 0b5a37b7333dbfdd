/*
 * One named integer slice of a donut chart, linked through chartDonutId, and its name and value
 * default to null.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chart_donut_pieces")
data class ChartDonutPieceEntity(
    @PrimaryKey
    val id: Long,
    val chartDonutId: Long,
    val name: String? = null,
    val value: Int? = null
)
