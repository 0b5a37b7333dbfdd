/*
 * Loads the files stored for one item response from ItemResponseFileDao. process emits them as a
 * single list inside a response. The request carries only the item response id, and the toString
 * overrides print just the relevant fields.
 */
package app.domain.files

import app.checklist.item.ItemResponseFile
import app.persistence.sync.ItemResponseFileDao
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetItemResponseFilesByItemResponseIdUseCase(
    configuration: UseCase.Configuration,
    private val itemResponseFileRepository: ItemResponseFileDao
) : UseCase<GetItemResponseFilesByItemResponseIdUseCase.GetItemResponseFilesRequest, GetItemResponseFilesByItemResponseIdUseCase.GetItemResponseFilesResponse>(configuration) {

    data class GetItemResponseFilesRequest(
        val id: Long
    ) : UseCase.Request {
        override fun toString(): String = "Request(id=$id)"
    }

    data class GetItemResponseFilesResponse(
        val itemResponseFileList: List<ItemResponseFile>
    ) : UseCase.Response {
        override fun toString(): String = "Response(itemResponseFileList=$itemResponseFileList)"
    }

    override fun process(request: GetItemResponseFilesRequest): Flow<GetItemResponseFilesResponse> =
        flow {
            // The DAO is read inside the flow builder, so each collection queries again.
            // filterNotNull drops null rows, so [a, null, b] becomes [a, b]. An id with no rows
            // yields an empty list.
            val response = GetItemResponseFilesResponse(
                itemResponseFileList = itemResponseFileRepository.getItemResponseFilesByItemResponseId(
                    request.id
                ).filterNotNull()
            )
            // There is exactly one emission, then the flow completes.
            emit(response)
        }
}
