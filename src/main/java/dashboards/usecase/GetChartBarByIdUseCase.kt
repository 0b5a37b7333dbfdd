/*
 * Use case that emits a Response for each non-null bar chart the repository emits for the
 * requested id.
 */
package dashboards.usecase

import app.dashboard.ChartBar
import app.usecase.UseCase
import br.com.rz2.checklistfacil.data_repository.repository.dashboards.ChartBarRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Reads one stored bar chart by its id; the chart was saved by the dashboards update.
 */
class GetChartBarByIdUseCase(
    configuration: UseCase.Configuration,
    private val repository: ChartBarRepositoryImpl
) : UseCase<GetChartBarByIdUseCase.Request, GetChartBarByIdUseCase.Response>(configuration) {

    /**
     * filterNotNull drops null emissions, so a missing chart yields no Response at all. The
     * concrete ChartBarRepositoryImpl is used, since the ChartBarRepository interface declares no
     * getById.
     */
    override fun process(request: Request): Flow<Response> {
        return repository.getById(request.id)
            .filterNotNull()
            .map { Response(it) }
    }

    data class Request(val id: Long) : UseCase.Request

    data class Response(val chartBar: ChartBar) : UseCase.Response
}
