package checklist.analysis.interactor

import app.checklist.evaluation.ChecklistAnalysisEntity
import kotlinx.coroutines.flow.Flow
import checklistanalysis.domain.ChecklistAnalysisRepository

class GetChecklistAnalysisInteractorImpl(
    private val getChecklistAnalysisRepository: ChecklistAnalysisRepository,
) : GetChecklistAnalysisInteractor {

    override suspend fun getChecklistAnalysis(): Flow<ChecklistAnalysisEntity> {
        // The flow returned here is wrapped and is not collected until a caller collects the
        // result.
        val response = getChecklistAnalysisRepository.execute()
        return GetChecklistAnalysisFlow(response)
    }
}
