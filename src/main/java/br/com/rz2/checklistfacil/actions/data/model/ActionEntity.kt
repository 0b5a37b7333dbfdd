/*
 * Holds one action as an immutable value: as a data class it gets equals, hashCode and copy from
 * these fields, so changes are made by copying.
 */
package br.com.rz2.checklistfacil.actions.data.model

import java.util.Date

/**
 * Only title and description lack defaults.
 */
data class ActionEntity(
        val title: String,
        val description: String,
        val priority: Int = 0,
        val responsibleId: Long? = null,
        val step: Int = 0,
        val itemId: Long? = null,
        val areaId: Long? = null,
        val checklistResponseId: Long? = null,
        val dueDate: Date? = null,
        val createdDate: Date? = null,
        val syncStatus: Int = 0,
        val syncedDate: Date? = null,
        val deletedDate: Date? = null,
        val deleted: Int = 0,
        val id: Long = 0L
)
