/*
 * Uploads a signature file through the signature sync service and exposes the result as a flow of
 * Response values.
 */
package app.usecase.sync

import app.sync.SignatureSyncService
import app.sync.model.SyncFileResponse
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.io.File

class SyncSignatureUseCase(configuration: UseCase.Configuration,
                           private val syncSignatureRepository: SignatureSyncService
) : UseCase<SyncSignatureUseCase.Request, SyncSignatureUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        val syncSignatureFlow = syncSignatureRepository.syncSignature(request.file)

        // Each value the service emits is wrapped one-to-one, so this flow emits as many Responses
        // as the service does.
        return syncSignatureFlow.map { response ->
            Response( response )
        }
    }

    data class Request(
        val file: File
    ): UseCase.Request

    data class Response(
        val SyncSignatureResponse: SyncFileResponse
    ): UseCase.Response
}
