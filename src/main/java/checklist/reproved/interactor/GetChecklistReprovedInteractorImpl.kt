/*
 * Reads the reproved responses from the repository and converts each emitted response with
 * toDisapprovedAnalysis.
 */
package checklist.reproved.interactor

import app.checklist.analysis.toDisapprovedAnalysis
import app.checklist.evaluation.ChecklistAnalysisEntity
import checklistanalysis.domain.ChecklistReprovedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetChecklistReprovedInteractorImpl(
    private val getChecklistReprovedRepository: ChecklistReprovedRepository,
) : GetChecklistReprovedInteractor {

    /**
     * map converts each response as it is emitted, so an exception thrown by the repository flow
     * reaches the collector unchanged.
     */
    override suspend fun invoke(): Flow<ChecklistAnalysisEntity> =
        getChecklistReprovedRepository.execute().map { toDisapprovedAnalysis(it) }
}
