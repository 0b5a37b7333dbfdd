package dashboards.usecase

import app.dashboard.ChartNumber
import app.usecase.UseCase
import dashboards.ChartNumberRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Reads one stored number chart by its id; the chart was saved by the dashboards update.
 */
class GetChartNumberByIdUseCase(
    configuration: UseCase.Configuration,
    private val repository: ChartNumberRepository
) : UseCase<GetChartNumberByIdUseCase.Request, GetChartNumberByIdUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        return repository.getById(request.id)
            .filterNotNull()
            .map { Response(it) }
    }

    data class Request(val id: Long) : UseCase.Request

    data class Response(val chartNumber: ChartNumber) : UseCase.Response
}
