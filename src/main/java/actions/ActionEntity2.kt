/*
 * Immutable record of an action, optionally linked to a checklist item, area and response. The id
 * and the numeric fields such as syncStatus and deleted default to 0.
 */
package actions

import java.util.Date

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
    val uuid: String? = null,
    val id: Long = 0
)
