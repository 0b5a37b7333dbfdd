package dashboards.usecase

import app.dashboard.Dashboard
import app.usecase.UseCase
import dashboards.DashboardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reads the first stored dashboard; with none stored an empty dashboard comes back, so the screen
 * shows its empty state.
 */
class GetFirstDashboardUseCase(
    configuration: UseCase.Configuration,
    private val dashboardRepository: DashboardRepository
) : UseCase<GetFirstDashboardUseCase.Request, GetFirstDashboardUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        return dashboardRepository.getFirstDashboard()
            .map { Response(it ?: Dashboard()) }
    }

    object Request : UseCase.Request

    data class Response(val dashboard: Dashboard) : UseCase.Response
}
