/*
 * Streams the checklist response that the sync DAO reports as ready to sync for a given attempt
 * number. Each value the DAO flow emits is wrapped in a Response, and a null emission passes
 * through as a Response with no checklist response.
 */
package checklistresponses

import app.checklist.item.ChecklistResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.persistence.sync.ChecklistSyncDao
import app.usecase.UseCase

class GetChecklistResponseReadyToSyncByAttemptUseCase(
    configuration: UseCase.Configuration,
    private val checklistResponseRepository: ChecklistSyncDao
) : UseCase<GetChecklistResponseReadyToSyncByAttemptUseCase.Request, GetChecklistResponseReadyToSyncByAttemptUseCase.Response>(
    configuration
) {
    data class Request(val attempt: Int) : UseCase.Request
    data class Response(val checklistResponse: ChecklistResponse?) : UseCase.Response

    /**
     * map yields exactly one Response per DAO emission and keeps nulls instead of filtering them
     * out.
     */
    override fun process(request: Request): Flow<Response> =
        checklistResponseRepository.getReadyToSync(request.attempt).map { result: ChecklistResponse? ->
            Response(result)
        }
}
