package jalrira.repository

import br.com.rz2.checklistfacil.jalriRa.data.remote.model.ChecklistInAnalysisResponse
import jalrira.datasource.JalriRaDataSource
import jalrira.domain.ChecklistReprovedRepository
import kotlinx.coroutines.flow.Flow

class ChecklistReprovedRepositoryImpl(
    private val dataSource: JalriRaDataSource,
) : ChecklistReprovedRepository {

    /**
     * Status 4 is a reproved evaluation, as the checklist reproved REST client asks for it.
     */
    override suspend fun execute(): Flow<ChecklistInAnalysisResponse> = dataSource.getChecklistsReproved(4)
}
