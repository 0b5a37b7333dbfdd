package checklistanalysis.domain

import br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model.ChecklistInAnalysisResponse
import kotlinx.coroutines.flow.Flow

/**
 * The reproved checklists, as the reproved interactors read them.
 */
interface ChecklistReprovedRepository {
    suspend fun execute(): Flow<ChecklistInAnalysisResponse>
}
