/*
 * Callers suspend to get a Flow of ChecklistAnalysisEntity and then collect it to receive the
 * analyses.
 */
package checklist.analysis.interactor

import app.checklist.evaluation.ChecklistAnalysisEntity
import kotlinx.coroutines.flow.Flow

/**
 * Exposes all checklist analyses, unfiltered.
 */
interface GetChecklistAnalysisInteractor {
    suspend fun getChecklistAnalysis(): Flow<ChecklistAnalysisEntity>
}
