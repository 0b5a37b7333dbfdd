/*
 * Combo-chart bar row; chartComboComboId holds the id of its parent chart_combo_combo row.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chart_combo_bar")
data class ChartComboBarEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val chartComboComboId: Long,
    val title: String?
)
