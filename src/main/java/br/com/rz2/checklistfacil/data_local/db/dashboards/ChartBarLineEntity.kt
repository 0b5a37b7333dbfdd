package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * chartBarId holds a chart_bar id but no constraint enforces it.
 */
@Entity(tableName = "chart_bar_line")
data class ChartBarLineEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val chartBarId: Long,
    val title: String?
)
