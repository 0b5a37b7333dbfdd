/*
 * Looks up the stored checklist response for a signature and passes the signature, with that
 * response's evaluation id, to the signature sync service.
 */
package app.usecase.sync

import app.checklist.item.SignResponse
import app.persistence.sync.ChecklistSyncDao
import app.sync.SignatureSyncService
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Syncs a signature together with the evaluation id of its checklist response.
 */
class SyncSignatureBulkUseCase(
    configuration: UseCase.Configuration,
    private val syncSignatureRepository: SignatureSyncService,
    private val checklistResponseRepository: ChecklistSyncDao
) : UseCase<SyncSignatureBulkUseCase.Request, SyncSignatureBulkUseCase.Response>(configuration ) {

    override fun process(request: Request): Flow<Response> = flow {

        // A null checklistResponseId is looked up as id 0.
        val checklistResponseEntity = checklistResponseRepository.getByIdSync(request.signResponse.checklistResponseId?.toLong() ?: 0)

        val syncSignatureBulkFlow = syncSignatureRepository.syncSignatureBulk(request.signResponse, checklistResponseEntity.evaluationId)

        // Only the first value from the service flow is taken, so each call emits exactly one
        // Response.
        val response = syncSignatureBulkFlow.first()

        emit(Response(response))
    }

    data class Request(val signResponse: SignResponse): UseCase.Request
    data class Response(val SignResponse: SignResponse): UseCase.Response
}
