/*
 * Top of the bar-chart tree; ChartBarLineEntity rows point back here through chartBarId, with no
 * declared foreign key.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "chart_bar")
data class ChartBarEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val title: String?,
    val date: Date?,
    val locked : Boolean?
)
