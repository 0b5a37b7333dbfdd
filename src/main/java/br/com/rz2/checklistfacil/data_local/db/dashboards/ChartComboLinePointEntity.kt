/*
 * One named numeric point of a combo chart line, linked through chartComboLineId, and its value
 * may be null.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chart_combo_line_points")
data class ChartComboLinePointEntity(
    @PrimaryKey
    val id: Long,
    val chartComboLineId: Long,
    val name: String?,
    val value: Double?
)
