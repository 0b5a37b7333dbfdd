/*
 * Hands the analysis call straight to the data source's getChecklistsAnalysis, so the flow, its
 * single emission and its exceptions reach callers unchanged.
 */
package checklistanalysis.repository

import br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model.ChecklistInAnalysisResponse
import checklistanalysis.datasource.ChecklistAnalysisDataSource
import checklistanalysis.domain.ChecklistAnalysisRepository
import kotlinx.coroutines.flow.Flow

class ChecklistAnalysisRepositoryImpl(
    private val dataSource: ChecklistAnalysisDataSource,
) : ChecklistAnalysisRepository {

    override suspend fun execute(): Flow<ChecklistInAnalysisResponse> = dataSource.getChecklistsAnalysis()
}
