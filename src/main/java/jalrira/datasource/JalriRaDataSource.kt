package jalrira.datasource

import br.com.rz2.checklistfacil.jalriRa.data.remote.model.ChecklistInAnalysisResponse
import kotlinx.coroutines.flow.Flow

interface JalriRaDataSource {
    /**
     * Returns a flow of reproved checklists filtered by the given status code.
     */
    suspend fun getChecklistsReproved(
        status: Int
    ): Flow<ChecklistInAnalysisResponse>

    /**
     * Returns a flow of checklists currently in analysis.
     */
    suspend fun getChecklistsAnalysis(): Flow<ChecklistInAnalysisResponse>
}
