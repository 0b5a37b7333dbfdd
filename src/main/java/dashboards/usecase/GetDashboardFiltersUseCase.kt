/*
 * Builds a DashboardFilter from the three session-setting flows and emits it as a single Response.
 * The setter use cases that take a period position, a start date and an end date write the values
 * read here.
 */
package dashboards.usecase

import app.dashboard.DashboardFilter
import app.session.SessionSettings
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Reads the dashboards filter stored in the user's session settings: period position, start and
 * end dates.
 */
class GetDashboardFiltersUseCase(
    configuration: UseCase.Configuration,
    private val sessionSettings: SessionSettings
) : UseCase<GetDashboardFiltersUseCase.Request, GetDashboardFiltersUseCase.Response>(configuration) {

    /**
     * Each first() suspends until its setting emits and then keeps only that value, so this flow
     * emits exactly once and then completes. Later changes to the settings are not followed, so
     * run the use case again for fresh values.
     */
    override fun process(request: Request): Flow<Response> = flow {
        emit(
            Response(
                DashboardFilter(
                    period = sessionSettings.periodPosition.first(),
                    startDate = sessionSettings.startPeriodLong.first(),
                    endDate = sessionSettings.endPeriodLong.first()
                )
            )
        )
    }

    object Request : UseCase.Request

    data class Response(val dashboardFilter: DashboardFilter) : UseCase.Response
}
