/*
 * Groups one task with its list of files and a responsible that may be null.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.local.entity

data class TaskWithFilesAndResponsible(
    val task: TaskEntity,
    val files: List<TaskFileEntity>,
    val responsible: TaskResponsibleEntity?
)
