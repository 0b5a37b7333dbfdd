/*
 * Turns the file sync service's flow of responses for a file into a flow of use-case responses:
 * process wraps the service flow in SyncFileFlow, whose collector boxes each value in a Response
 * and emits it downstream, so order and count are kept.
 */
package app.usecase.sync

import app.sync.FileSyncService
import app.sync.model.SyncFileResponse
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class SyncFileUseCase(
    configuration: UseCase.Configuration,
    private val syncFileRepository: FileSyncService
) : UseCase<SyncFileUseCase.Request, SyncFileUseCase.Response>(
    configuration
) {
    data class Request(val file: File): UseCase.Request

    data class Response(val syncFileResponse: SyncFileResponse): UseCase.Response

    override fun process(request: Request): Flow<Response> {
        val flow = syncFileRepository.syncFile(request.file)

        return SyncFileFlow(flow)
    }

    class SyncFileFlow(private val source: Flow<SyncFileResponse>) : Flow<Response> {
        override suspend fun collect(collector: FlowCollector<Response>) {
            // Each collection re-collects the source, and source errors or cancellation pass
            // straight through.
            source.collect(SyncFileFlowCollector(collector))
        }

        class SyncFileFlowCollector(private val downstream: FlowCollector<Response>) : FlowCollector<SyncFileResponse> {
            override suspend fun emit(value: SyncFileResponse) {
                downstream.emit(Response(value))
            }
        }
    }
}
