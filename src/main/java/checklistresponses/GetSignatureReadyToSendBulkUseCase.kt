/*
 * Exposes the sign response DAO's ready-to-send-bulk query through the shared use case pipeline,
 * wrapping each value it emits in a Response as it arrives.
 */
package checklistresponses

import app.checklist.item.SignResponse
import app.persistence.sync.SignResponseDao
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetSignatureReadyToSendBulkUseCase constructor(
        configuration: UseCase.Configuration,
        private val signResponseRepository: SignResponseDao
) : UseCase<GetSignatureReadyToSendBulkUseCase.Request, GetSignatureReadyToSendBulkUseCase.Response>(configuration) {
    override fun process(request: Request): Flow<Response> {
        return signResponseRepository.getReadyToSendBulk().map { signResponse ->
            Response(signResponse)
        }
    }

    object Request : UseCase.Request
    /**
     * The record is nullable, so callers must handle a Response that carries no sign response.
     */
    data class Response(val signResponse: SignResponse?) : UseCase.Response
}
