/*
 * Room row for a gauge chart: the header fields plus a Double value, all nullable except id.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "chart_gauges")
data class ChartGaugeEntity(
    @PrimaryKey
    val id: Long,
    val type: Int?,
    val title: String?,
    val date: Date?,
    val value: Double?,
    val locked: Boolean?
)
