/*
 * Updates a sign response through the DAO and emits an empty Response only when the update does
 * not report -1L; on -1L the flow fails with AppError.UpdateFailed.
 */
package checklistresponses

import app.checklist.item.SignResponse
import app.persistence.sync.SignResponseDao
import app.usecase.UseCase
import core.result.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateSignResponseUseCase constructor(
        configuration: UseCase.Configuration,
        private val signResponseRepository: SignResponseDao
) : UseCase<UpdateSignResponseUseCase.Request, UpdateSignResponseUseCase.Response>(configuration) {
    override fun process(request: Request): Flow<Response> {
        return flow {
            // -1 means the repository could not update the row
            if (signResponseRepository.update(request.signResponse) == -1L) {
                // Throwing inside the flow builder ends collection with this error, so downstream
                // collectors see a failure and never receive a Response.
                throw AppError.UpdateFailed(Throwable("StoredName is null"))
            }
            // This is reached for any result other than -1L, including zero.
            emit(Response)
        }
    }

    data class Request(
            val signResponse: SignResponse
    ) : UseCase.Request

    object Response : UseCase.Response
}
