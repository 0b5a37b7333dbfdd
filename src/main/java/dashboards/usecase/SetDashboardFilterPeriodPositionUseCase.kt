/*
 * Writes the requested period position with setPeriodPosition and then emits the Response object
 * to signal that it is done; GetDashboardFiltersUseCase reads it back as the filter's period.
 */
package dashboards.usecase

import app.session.SessionSettings
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Stores the dashboards filter's period position in the user's session settings.
 */
class SetDashboardFilterPeriodPositionUseCase(
    configuration: UseCase.Configuration,
    private val sessionSettings: SessionSettings
) : UseCase<SetDashboardFilterPeriodPositionUseCase.Request, SetDashboardFilterPeriodPositionUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> = flow {
        // Storing happens before emit, so a collector that sees Response can read the new position
        // straight back.
        sessionSettings.setPeriodPosition(request.filterPeriodPosition)
        emit(Response)
    }

    data class Request(val filterPeriodPosition: Int) : UseCase.Request

    object Response : UseCase.Response
}
