/*
 * Writes the requested start date with setStartPeriodLong and then emits the Response object as a
 * done signal; GetDashboardFiltersUseCase reads it back as the filter's startDate.
 */
package dashboards.usecase

import app.session.SessionSettings
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Stores the dashboards filter's start date in the user's session settings.
 */
class SetDashboardStartDateFilterUseCase(
    configuration: UseCase.Configuration,
    private val sessionSettings: SessionSettings
) : UseCase<SetDashboardStartDateFilterUseCase.Request, SetDashboardStartDateFilterUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> = flow {
        // The setter returns before emit, so when a collector receives Response the new start date
        // is already stored.
        sessionSettings.setStartPeriodLong(request.startDate)
        emit(Response)
    }

    data class Request(val startDate: Long) : UseCase.Request

    object Response : UseCase.Response
}
