/*
 * Holds one checklist evaluation record: names, event status, optional start and conclusion dates,
 * reason and user name.
 */
package app.checklist.evaluation

import java.util.Date

data class EvaluationEntity(
    val id: Long,
    val uuid: String,
    val checklistName: String,
    val unitName: String,
    val status: ChecklistEventType,
    val startedAt: Date?,
    val concludedAt: Date?,
    val reason: String,
    val userName: String
)
