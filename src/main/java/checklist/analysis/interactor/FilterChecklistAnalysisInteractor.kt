package checklist.analysis.interactor

import app.checklist.evaluation.ChecklistAnalysisEntity
import kotlinx.coroutines.flow.Flow

/**
 * Exposes checklist analyses whose fields match a free-text query.
 */
interface FilterChecklistAnalysisInteractor {
    suspend fun filter(query: String): Flow<ChecklistAnalysisEntity>
}
