package checklistanalysis.repository

import br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model.ChecklistInAnalysisResponse
import checklistanalysis.datasource.ChecklistAnalysisDataSource
import checklistanalysis.domain.ChecklistReprovedRepository
import kotlinx.coroutines.flow.Flow

class ChecklistReprovedRepositoryImpl(
    private val dataSource: ChecklistAnalysisDataSource,
) : ChecklistReprovedRepository {

    /**
     * Status 4 is a reproved evaluation, as the checklist reproved REST client asks for it.
     */
    override suspend fun execute(): Flow<ChecklistInAnalysisResponse> = dataSource.getChecklistsReproved(4)
}
