/*
 * Room table row for a combo chart header: id, optional type, title, date and locked flag.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "chart_comboes")
data class ChartComboEntity(
    @PrimaryKey
    val id: Long,
    val type: Int? = null,
    val title: String?,
    val date: Date?,
    val locked: Boolean?
)
