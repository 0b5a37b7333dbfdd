/*
 * Wraps each region list that the repository emits in one Response for the dashboards filter menu,
 * and lasts as long as the repository's flow does.
 */
package dashboards.usecase

import app.regions.Region
import app.usecase.UseCase
import br.com.rz2.checklistfacil.data_repository.repository.regions.RegionRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reads the stored regions, the entries of that dashboards filter menu.
 */
class GetRegionsListUseCase(
    configuration: UseCase.Configuration,
    private val repository: RegionRepositoryImpl
) : UseCase<GetRegionsListUseCase.Request, GetRegionsListUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        // Unlike the checklists list, no orEmpty is applied here, and the list passes through
        // exactly as getAll emits it.
        return repository.getAll().map { Response(it) }
    }

    object Request : UseCase.Request

    data class Response(val regions: List<Region>) : UseCase.Response
}
