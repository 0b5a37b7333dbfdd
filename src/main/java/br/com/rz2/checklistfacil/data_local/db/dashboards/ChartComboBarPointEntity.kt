/*
 * Leaf of the combo-chart tree: a named, nullable value belonging to the chart_combo_bar row given
 * by chartComboBarId.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chart_combo_bar_point")
data class ChartComboBarPointEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val chartComboBarId: Long,
    val name: String?,
    val value: Double?
)
