package dashboards.usecase

import app.session.SessionSettings
import app.usecase.UseCase
import app.users.ResponsibleRepository
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Matches the stored responsibles filter against the responsibles in the database: ids of responsibles that are no longer
 * stored are dropped from the filter.
 */
class SetDashboardItemDashResponsiblesFromDatabaseUseCase(
    configuration: UseCase.Configuration,
    private val sessionSettings: SessionSettings,
    private val repository: ResponsibleRepository
) : UseCase<SetDashboardItemDashResponsiblesFromDatabaseUseCase.Request, SetDashboardItemDashResponsiblesFromDatabaseUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> = flow {
        val storedIds = repository.getAll().first().map { it.getId() }
        val filterIds = sessionSettings.getResponsibleItemDashIds().first().filter { it.toLong() in storedIds }
        sessionSettings.setResponsibleItemDashIds(Gson().toJson(filterIds))
        emit(Response)
    }

    object Request : UseCase.Request

    object Response : UseCase.Response
}
