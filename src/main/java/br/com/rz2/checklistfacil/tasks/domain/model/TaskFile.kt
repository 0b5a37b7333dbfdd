/*
 * Describes a file attached to a task through taskId; label and size have defaults.
 */
package br.com.rz2.checklistfacil.tasks.domain.model

data class TaskFile(
    val id: Long,
    val taskId: Long,
    val path: String,
    val fileName: String,
    val label: String? = null,
    val createdDate: Long,
    val fileType: Int,
    val fileSize: Long = 0
)
