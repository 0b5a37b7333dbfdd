/*
 * Wraps each list of responsibles that the repository emits in a Response for the dashboards
 * filter menu, one Response per emission.
 */
package dashboards.usecase

import app.responsible.Responsible2
import app.usecase.UseCase
import app.users.ResponsibleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reads the stored responsibles, the entries of that dashboards filter menu.
 */
class GetResponsiblesListUseCase(
    configuration: UseCase.Configuration,
    private val repository: ResponsibleRepository
) : UseCase<GetResponsiblesListUseCase.Request, GetResponsiblesListUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        // The list is passed on without filtering or sorting, so the menu shows the entries in the
        // order the repository gives them.
        return repository.getAll().map { Response(it) }
    }

    object Request : UseCase.Request

    data class Response(val responsibles: List<Responsible2>) : UseCase.Response
}
