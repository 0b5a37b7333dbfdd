package jalrira.domain

import br.com.rz2.checklistfacil.jalriRa.data.remote.model.ChecklistInAnalysisResponse
import kotlinx.coroutines.flow.Flow

/**
 * The checklists in analysis, as the analysis interactors read them.
 */
interface JalriRaRepository {
    suspend fun execute(): Flow<ChecklistInAnalysisResponse>
}
