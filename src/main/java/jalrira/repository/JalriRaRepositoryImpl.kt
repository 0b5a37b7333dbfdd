package jalrira.repository

import br.com.rz2.checklistfacil.jalriRa.data.remote.model.ChecklistInAnalysisResponse
import jalrira.datasource.JalriRaDataSource
import jalrira.domain.JalriRaRepository
import kotlinx.coroutines.flow.Flow

class JalriRaRepositoryImpl(
    private val dataSource: JalriRaDataSource,
) : JalriRaRepository {

    override suspend fun execute(): Flow<ChecklistInAnalysisResponse> = dataSource.getChecklistsAnalysis()
}
