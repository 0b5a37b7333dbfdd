/*
 * Declares the remote reads of evaluations, each returned as a flow of responses: reproved ones
 * filtered by a status code, and those in analysis.
 */
package checklistanalysis.datasource

import br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model.ChecklistInAnalysisResponse
import kotlinx.coroutines.flow.Flow

interface ChecklistAnalysisDataSource {
    suspend fun getChecklistsReproved(
        status: Int
    ): Flow<ChecklistInAnalysisResponse>

    suspend fun getChecklistsAnalysis(): Flow<ChecklistInAnalysisResponse>
}
