/*
 * Holds one file attached to a task, linked by taskId, with id, size, sync and deletion fields
 * defaulting to zero, false or null when not given.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.local.entity

data class TaskFileEntity(
    val id: Long = 0,
    val taskId: Long,
    val storedName: String? = null,
    val syncS3: Boolean = false,
    val deleted: Boolean = false,
    val createdDate: Long,
    val deletedDate: Long? = null,
    val label: String? = null,
    val path: String,
    val fileName: String,
    val type: Int,
    val fileSize: Long = 0
)
