/*
 * Room row for a donut chart header, and Room can store its Date column only through a type
 * converter.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "chart_donuts")
data class ChartDonutEntity(
    @PrimaryKey
    val id: Long,
    val type: Int?,
    val title: String?,
    val date: Date?,
    val locked: Boolean?
)
