package dashboards.usecase

import app.session.SessionSettings
import app.usecase.UseCase
import br.com.rz2.checklistfacil.dashboards.entity.ItemDash
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Stores the ids of the selected checklists as the dashboards filter, as a JSON list in the user's
 * session settings; a null list stores an empty filter.
 */
class SetDashboardItemDashChecklistsUseCase(
    configuration: UseCase.Configuration,
    private val sessionSettings: SessionSettings
) : UseCase<SetDashboardItemDashChecklistsUseCase.Request, SetDashboardItemDashChecklistsUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> = flow {
        val selectedIds = request.items.orEmpty().filter { it.isSelected }.map { it.id }
        sessionSettings.setChecklistItemDashIds(Gson().toJson(selectedIds))
        emit(Response)
    }

    data class Request(val items: List<ItemDash>?) : UseCase.Request

    object Response : UseCase.Response
}
