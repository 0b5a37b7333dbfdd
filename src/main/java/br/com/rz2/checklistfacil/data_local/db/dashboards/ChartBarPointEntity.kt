/*
 * One point of a bar-chart line; chartBarLineId holds the parent line's id, and value may be null.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chart_bar_point")
data class ChartBarPointEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val chartBarLineId: Long,
    val name: String?,
    val value: Double?
)
