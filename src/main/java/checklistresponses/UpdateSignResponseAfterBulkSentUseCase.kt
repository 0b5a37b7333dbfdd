/*
 * Stores a sign response record through the DAO after a bulk send and then emits a single empty
 * Response once the update call has returned.
 */
package checklistresponses

import app.checklist.item.SignResponse
import app.persistence.sync.SignResponseDao
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateSignResponseAfterBulkSentUseCase constructor(
        configuration: UseCase.Configuration,
        private val signResponseRepository: SignResponseDao
) : UseCase<UpdateSignResponseAfterBulkSentUseCase.Request, UpdateSignResponseAfterBulkSentUseCase.Response>(configuration) {
    override fun process(request: Request): Flow<Response> {
        return flow {
            // The update's return value is ignored here, unlike in UpdateSignResponseUseCase, so a
            // row that is not updated still leads to Response.
            signResponseRepository.update(request.signResponse)
            emit(Response)
        }
    }

    data class Request(
            val signResponse: SignResponse
    ) : UseCase.Request

    object Response : UseCase.Response
}
