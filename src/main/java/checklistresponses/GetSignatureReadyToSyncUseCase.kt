/*
 * Exposes the sign response DAO's ready-to-sync query as a flow of Response objects, producing one
 * Response for each value the query emits.
 */
package checklistresponses

import app.checklist.item.SignResponse
import app.persistence.sync.SignResponseDao
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetSignatureReadyToSyncUseCase constructor(
        configuration: UseCase.Configuration,
        private val signResponseRepository: SignResponseDao
) : UseCase<GetSignatureReadyToSyncUseCase.Request, GetSignatureReadyToSyncUseCase.Response>(configuration) {
    override fun process(request: Request): Flow<Response> {
        // The map is lazy, so the query runs only when the flow is collected.
        return signResponseRepository.getReadyToSync().map { signResponse ->
            Response(signResponse)
        }
    }

    object Request : UseCase.Request
    data class Response(val signResponse: SignResponse?) : UseCase.Response
}
