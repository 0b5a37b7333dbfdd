/*
 * Wraps syncing of one checklist response in a cold flow: on collection the response goes to the
 * sync listener, and one result object is emitted after that call finishes.
 */
package app.usecase.sync

import app.checklist.item.ChecklistResponse
import app.sync.ChecklistSyncListener
import app.usecase.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.async

class SyncChecklistUseCase(
    configuration: UseCase.Configuration,
    private val syncChecklistRepository: ChecklistSyncListener
) : UseCase<SyncChecklistUseCase.Request, SyncChecklistUseCase.SyncChecklistResult>(
    configuration
) {
    data class Request(val checklistResponse: ChecklistResponse): UseCase.Request

    /**
     * Carries no data, only completion.
     */
    object SyncChecklistResult: UseCase.Response

    override fun process(request: Request): Flow<SyncChecklistResult>  = flow {
        // Runs the sync in the configured scope and waits for it before emitting
        val job = CoroutineScope(configuration.dispatcher).async {
            syncChecklistRepository.syncChecklistResponse(request.checklistResponse)
        }
        // If the sync throws, await rethrows it, so the flow fails and nothing is emitted.
        job.await()

        emit(SyncChecklistResult)
    }
}
