/*
 * Domain action in which id and title are required and all other fields are optional, defaulting
 * to null.
 */
package br.com.rz2.checklistfacil.actions.domain.model

import java.util.Date

data class ActionModel(
    val id: Long,
    val title: String,
    val description: String?= null,
    val priority: Int?= null,
    val step: Int?= null,
    val responsibleId: Long?= null,
    val dueDate: Date? = null
)
