/*
 * Writes one changed item response file through its DAO and then emits a single data-free Response
 * to signal that the write has finished.
 */
package checklistresponses

import app.checklist.item.ItemResponseFile
import app.persistence.sync.ItemResponseFileDao
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateItemResponseFileUseCase constructor(
    configuration: UseCase.Configuration,
    private val itemResponseFileRepository: ItemResponseFileDao
) : UseCase<UpdateItemResponseFileUseCase.Request, UpdateItemResponseFileUseCase.Response>(configuration) {
    override fun process(request: Request): Flow<Response> {
        // Nothing is written until the flow is collected, and an exception from update ends the
        // flow before Response is emitted.
        return flow {
            itemResponseFileRepository.update(request.itemResponseFile)
            emit(Response)
        }
    }

    data class Request(
        val itemResponseFile: ItemResponseFile
    ) : UseCase.Request

    /**
     * This object carries no data, so its arrival is the only completion signal.
     */
    object Response : UseCase.Response
}
