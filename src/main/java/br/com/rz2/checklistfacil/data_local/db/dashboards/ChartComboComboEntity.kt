/*
 * Row between chart_combo and chart_combo_bar; chartComboId holds the id of the parent chart_combo
 * row.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chart_combo_combo")
data class ChartComboComboEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val chartComboId: Long,
    val title: String?
)
