package checklist.analysis.interactor

import app.checklist.evaluation.JalriRaEntity
import kotlinx.coroutines.flow.Flow
import jalrira.domain.JalriRaRepository

class GetJalriRaInteractorImpl(
    private val getJalriRaRepository: JalriRaRepository,
) : GetJalriRaInteractor {

    override suspend fun getJalriRa(): Flow<JalriRaEntity> {
        // The flow returned here is wrapped and is not collected until a caller collects the
        // result.
        val response = getJalriRaRepository.execute()
        return GetJalriRaFlow(response)
    }
}
