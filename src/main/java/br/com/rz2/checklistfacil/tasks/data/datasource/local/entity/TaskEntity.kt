package br.com.rz2.checklistfacil.tasks.data.datasource.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both deleted and syncStatus drive what sync sends: deleted rows stay in the table until they are
 * hard-deleted.
 */
@Entity(tableName = "tt_tasks")
data class TaskEntity(

    /**
     * Unique technical task identifier.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0L,

    /** Title of the task summary */
    @ColumnInfo(name = "title")
    val title: String,

    /** Detailed description of the task */
    @ColumnInfo(name = "description")
    val description: String,

    /** Responsible user ID for this task */
    @ColumnInfo(name = "responsibleId")
    val responsibleId: Long? = null,

    /** Item ID related to this task */
    @ColumnInfo(name = "itemId")
    val itemId: Long,

    /** Category ID related to this task */
    @ColumnInfo(name = "category_id")
    val categoryId: Long,

    /** Checklist response ID related to this task */
    @ColumnInfo(name = "checklistResponseId")
    val checklistResponseId: Long,

    /** Task response ID related to this task */
    @ColumnInfo(name = "taskResponseId")
    val taskResponseId: Long? = null,

    /** Synchronization status with the backend */
    @ColumnInfo(name = "syncStatus", defaultValue = "false")
    val syncStatus: Boolean = false,

    /** Syncronized date of the task */
    @ColumnInfo(name = "syncedDate")
    val syncedDate: Long? = null,

    /** Soft delete flag */
    @ColumnInfo(name = "deleted", defaultValue = "false")
    val deleted: Boolean = false,

    /** Deadline for task completion (nullable if not set) */
    @ColumnInfo(name = "deadline")
    val deadline: Long? = null,

    /** Deletion timestamp (nullable if not deleted) */
    @ColumnInfo(name = "deletedDate")
    val deletedDate: Long? = null,

    /** Update timestamp (nullable if not updated) */
    @ColumnInfo(name = "updatedDate")
    val updatedDate: Long? = null,

    /** Creation timestamp */
    @ColumnInfo(name = "createdDate")
    val createdDate: Long

)
