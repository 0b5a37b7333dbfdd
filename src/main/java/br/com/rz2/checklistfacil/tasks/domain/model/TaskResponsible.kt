/*
 * Identifies a task's responsible person by id, name and email.
 */
package br.com.rz2.checklistfacil.tasks.domain.model

data class TaskResponsible(
    val id: Long,
    val name: String,
    val email: String
)
