/*
 * Callers get a flow and must collect it to receive any checklist.
 */
package checklist.reproved.interactor

import app.checklist.evaluation.ChecklistAnalysisEntity
import kotlinx.coroutines.flow.Flow

/**
 * Exposes all reproved checklists, unfiltered.
 */
interface GetChecklistReprovedInteractor {
    suspend operator fun invoke(): Flow<ChecklistAnalysisEntity>
}
