package checklist.reproved.interactor

import app.checklist.evaluation.ChecklistAnalysisEntity
import kotlinx.coroutines.flow.Flow

/**
 * Exposes reproved checklists whose fields match a free-text query.
 */
interface FilterChecklistReprovedInteractor {
    suspend operator fun invoke(query: String): Flow<ChecklistAnalysisEntity>
}
