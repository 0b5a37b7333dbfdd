package dashboards.usecase

import app.session.SessionSettings
import app.usecase.UseCase
import br.com.rz2.checklistfacil.data_repository.repository.checklists.ChecklistRepositoryImpl
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Matches the stored checklists filter against the checklists in the database: ids of checklists that are no longer
 * stored are dropped from the filter.
 */
class SetDashboardItemDashChecklistsFromDatabaseUseCase(
    configuration: UseCase.Configuration,
    private val sessionSettings: SessionSettings,
    private val repository: ChecklistRepositoryImpl
) : UseCase<SetDashboardItemDashChecklistsFromDatabaseUseCase.Request, SetDashboardItemDashChecklistsFromDatabaseUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> = flow {
        val storedIds = repository.getAll().first().orEmpty().mapNotNull { it.id }
        val filterIds = sessionSettings.checklistItemDashIds.first().filter { it.toLong() in storedIds }
        sessionSettings.setChecklistItemDashIds(Gson().toJson(filterIds))
        emit(Response)
    }

    object Request : UseCase.Request

    object Response : UseCase.Response
}
