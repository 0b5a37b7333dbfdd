/*
 * Writes the requested end date with setEndPeriodLong and then emits the single Response object as
 * a completion signal; GetDashboardFiltersUseCase reads the value back as the filter's endDate.
 */
package dashboards.usecase

import app.session.SessionSettings
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Stores the dashboards filter's end date in the user's session settings.
 */
class SetDashboardEndDateFilterUseCase(
    configuration: UseCase.Configuration,
    private val sessionSettings: SessionSettings
) : UseCase<SetDashboardEndDateFilterUseCase.Request, SetDashboardEndDateFilterUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> = flow {
        // The write comes before emit, so a collector that receives Response knows the setter call
        // has already returned.
        sessionSettings.setEndPeriodLong(request.endDate)
        emit(Response)
    }

    data class Request(val endDate: Long) : UseCase.Request

    object Response : UseCase.Response
}
