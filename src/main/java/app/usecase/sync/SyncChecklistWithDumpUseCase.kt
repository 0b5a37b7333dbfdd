/*
 * On each collection of its flow, increments a per-instance counter, reads the shared timestamp
 * holder and emits one result.
 */
package app.usecase.sync

import app.sync.ChecklistSyncListener
import app.usecase.UseCase
import app.utils.TimestampHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SyncChecklistWithDumpUseCase(
    configuration: UseCase.Configuration,
    private val syncChecklistRepository: ChecklistSyncListener
) : UseCase<SyncChecklistWithDumpUseCase.SyncChecklistWithDumpRequest, SyncChecklistWithDumpUseCase.SyncChecklistWithDumpResult>(
    configuration
) {
    /**
     * Abstract, so each request is a concrete subclass.
     */
    abstract class SyncChecklistWithDumpRequest: UseCase.Request

    object SyncChecklistWithDumpResult: UseCase.Response

    private var counter = 0

    override fun process(request: SyncChecklistWithDumpRequest): Flow<SyncChecklistWithDumpResult> = flow {
        // Counted once per collection, not per process call, since the flow body is cold.
        counter++
        TimestampHolder.timestamp

        emit(SyncChecklistWithDumpResult)
    }
}
