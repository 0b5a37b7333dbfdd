package dashboards.usecase

import app.dashboard.ChartGauge
import app.usecase.UseCase
import dashboards.ChartGaugeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Reads one stored gauge chart by its id; the chart was saved by the dashboards update.
 */
class GetChartGaugeByIdUseCase(
    configuration: UseCase.Configuration,
    private val repository: ChartGaugeRepository
) : UseCase<GetChartGaugeByIdUseCase.Request, GetChartGaugeByIdUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        return repository.getById(request.id)
            .filterNotNull()
            .map { Response(it) }
    }

    data class Request(val id: Long) : UseCase.Request

    data class Response(val chartGauge: ChartGauge) : UseCase.Response
}
