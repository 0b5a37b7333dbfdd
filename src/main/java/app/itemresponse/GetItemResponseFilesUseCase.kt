/*
 * Returns every item response file recorded for a checklist response, with null entries from the
 * DAO dropped so callers get a non-null list. The request's Int id is widened to Long for the
 * query.
 */
package app.itemresponse

import app.checklist.item.ItemResponseFile
import app.persistence.sync.ItemResponseFileDao
import app.usecase.HandleUseCase

class GetItemResponseFilesUseCase(
    private val itemResponseFileRepository: ItemResponseFileDao
) : HandleUseCase<GetItemResponseFilesUseCase.ChecklistResponseIdRequest, List<ItemResponseFile>>() {
    override suspend fun execute(request: ChecklistResponseIdRequest): List<ItemResponseFile> {

        return itemResponseFileRepository.getAllItemResponseFiles(request.checklistResponseId.toLong()).filterNotNull()
    }

    data class ChecklistResponseIdRequest(
        val checklistResponseId: Int
    ) : HandleUseCase.Request2 {
        override fun toString() = "Request(checklistResponseId=$checklistResponseId)"
    }
}
