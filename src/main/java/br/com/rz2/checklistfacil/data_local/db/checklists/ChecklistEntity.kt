/*
 * Room row for the checklist table; the default id of 0 lets Room generate the key on insert.
 */
package br.com.rz2.checklistfacil.data_local.db.checklists

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "checklist")
data class ChecklistEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String?
)
