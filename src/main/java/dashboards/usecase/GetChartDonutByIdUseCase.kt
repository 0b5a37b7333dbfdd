package dashboards.usecase

import app.dashboard.ChartDonut
import app.usecase.UseCase
import dashboards.ChartDonutRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Reads one stored donut chart by its id; the chart was saved by the dashboards update.
 */
class GetChartDonutByIdUseCase(
    configuration: UseCase.Configuration,
    private val repository: ChartDonutRepository
) : UseCase<GetChartDonutByIdUseCase.Request, GetChartDonutByIdUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        return repository.getById(request.id)
            .filterNotNull()
            .map { Response(it) }
    }

    data class Request(val id: Long) : UseCase.Request

    data class Response(val chartDonut: ChartDonut) : UseCase.Response
}
