/*
 * Does the same wrapping as the by-attempt variant, but with no attempt filter. Request is a
 * singleton object, and each value from the DAO's parameterless getReadyToSync becomes a Response.
 */
package checklistresponses

import app.checklist.item.ChecklistResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.persistence.sync.ChecklistSyncDao
import app.usecase.UseCase

class GetChecklistResponseReadyToSyncUseCase(
    configuration: UseCase.Configuration,
    private val checklistResponseRepository: ChecklistSyncDao
) : UseCase<GetChecklistResponseReadyToSyncUseCase.Request, GetChecklistResponseReadyToSyncUseCase.Response>(
    configuration
) {

    object Request : UseCase.Request
    /**
     * checklistResponse is nullable because the DAO flow may emit null, and map forwards that
     * value as is.
     */
    data class Response(val checklistResponse: ChecklistResponse?) : UseCase.Response

    override fun process(request: Request): Flow<Response> =
        checklistResponseRepository.getReadyToSync().map { checkListResponse: ChecklistResponse? ->
            Response(checkListResponse)
        }
}
