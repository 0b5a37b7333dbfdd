package checklistanalysis.domain

import br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model.ChecklistInAnalysisResponse
import kotlinx.coroutines.flow.Flow

/**
 * The checklists in analysis, as the analysis interactors read them.
 */
interface ChecklistAnalysisRepository {
    suspend fun execute(): Flow<ChecklistInAnalysisResponse>
}
