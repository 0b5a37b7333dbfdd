/*
 * Declares an item-file use case over ItemFileRepository. Its abstract response must expose an
 * ItemFile. process delegates to processRequest.
 */
package app.domain.files

import app.checklist.item.ItemFile
import app.repository.ItemFileRepository
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow

class ItemFileUseCase(
    configuration: UseCase.Configuration,
    private val itemFileRepository: ItemFileRepository
) : UseCase<ItemFileUseCase.ItemFileRequest, ItemFileUseCase.ItemFileResponse>(configuration) {

    abstract class ItemFileRequest : UseCase.Request

    abstract class ItemFileResponse : UseCase.Response {
        abstract val itemFile: ItemFile
    }

    override fun process(request: ItemFileRequest): Flow<ItemFileResponse> {
        return processRequest(request)
    }

    /**
     * This throws on call rather than returning a flow, so callers see the exception
     * synchronously.
     */
    fun processRequest(request: ItemFileRequest): Flow<ItemFileResponse> {
        throw NullPointerException()
    }
}
