/*
 * Wraps each list that the checklist repository's getAll flow emits in one Response for the filter
 * menu, so the menu gets a new Response whenever that flow emits again.
 */
package dashboards.usecase

import app.cache.checklist.Checklist
import app.usecase.UseCase
import br.com.rz2.checklistfacil.data_repository.repository.checklists.ChecklistRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reads the stored checklists, the entries of that dashboards filter menu.
 */
class GetChecklistsListUseCase(
    configuration: UseCase.Configuration,
    private val repository: ChecklistRepositoryImpl
) : UseCase<GetChecklistsListUseCase.Request, GetChecklistsListUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        // orEmpty turns a null emission into an empty list, so subscribers always get a list and
        // the menu shows no entries rather than failing on null.
        return repository.getAll().map { Response(it.orEmpty()) }
    }

    object Request : UseCase.Request

    data class Response(val checklists: List<Checklist>) : UseCase.Response
}
