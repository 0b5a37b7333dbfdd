/*
 * Carries a task's data; id, due date, responsible, item and area may be null.
 */
package br.com.rz2.checklistfacil.tasks.domain.model

data class Task(
    val id: Long?,
    val title: String,
    val description: String,
    val dueDate: Long?,
    val responsibleId: Long?,
    val itemId: Long?,
    val areaId: Long?,
    val checklistResponseId: Long
)
