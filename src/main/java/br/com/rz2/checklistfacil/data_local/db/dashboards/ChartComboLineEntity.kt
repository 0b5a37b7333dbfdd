/*
 * One line series of a combo chart, tied to its combo through chartComboComboId.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chart_combo_lines")
data class ChartComboLineEntity(
    @PrimaryKey
    val id: Long,
    val chartComboComboId: Long,
    val title: String?
)
