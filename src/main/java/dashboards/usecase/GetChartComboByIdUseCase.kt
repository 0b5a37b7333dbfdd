package dashboards.usecase

import app.dashboard.ChartCombo
import app.usecase.UseCase
import dashboards.ChartComboRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Reads one stored combination chart by its id; the chart was saved by the dashboards update.
 */
class GetChartComboByIdUseCase(
    configuration: UseCase.Configuration,
    private val repository: ChartComboRepository
) : UseCase<GetChartComboByIdUseCase.Request, GetChartComboByIdUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        return repository.getById(request.id)
            .filterNotNull()
            .map { Response(it) }
    }

    data class Request(val id: Long) : UseCase.Request

    data class Response(val chartCombo: ChartCombo) : UseCase.Response
}
