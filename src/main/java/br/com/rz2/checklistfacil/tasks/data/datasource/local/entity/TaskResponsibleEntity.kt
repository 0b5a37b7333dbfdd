/*
 * Holds a task responsible's name and email, with an id that defaults to zero.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.local.entity

data class TaskResponsibleEntity(
    val id: Long = 0,
    val name: String,
    val email: String
)
