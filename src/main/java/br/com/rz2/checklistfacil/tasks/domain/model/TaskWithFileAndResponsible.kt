/*
 * Bundles a task with its optional responsible and its attached files.
 */
package br.com.rz2.checklistfacil.tasks.domain.model

data class TaskWithFileAndResponsible(
    val task: Task,
    val responsible: TaskResponsible?,
    val taskFiles: List<TaskFile>
)
