package dashboards.usecase

import app.session.SessionSettings
import app.usecase.UseCase
import br.com.rz2.checklistfacil.data_repository.repository.regions.RegionRepositoryImpl
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Matches the stored regions filter against the regions in the database: ids of regions that are no longer
 * stored are dropped from the filter.
 */
class SetDashboardItemDashRegionsFromDatabaseUseCase(
    configuration: UseCase.Configuration,
    private val sessionSettings: SessionSettings,
    private val repository: RegionRepositoryImpl
) : UseCase<SetDashboardItemDashRegionsFromDatabaseUseCase.Request, SetDashboardItemDashRegionsFromDatabaseUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> = flow {
        val storedIds = repository.getAll().first().map { it.id }
        val filterIds = sessionSettings.regionItemDashIds.first().filter { it.toLong() in storedIds }
        sessionSettings.setRegionItemDashIds(Gson().toJson(filterIds))
        emit(Response)
    }

    object Request : UseCase.Request

    object Response : UseCase.Response
}
