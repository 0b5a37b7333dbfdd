/*
 * Picks the first file of an item response that is not marked deleted and is flagged fromAI. When
 * none qualifies, it returns ItemResponseFile(0).
 */
package app.itemresponse

import app.checklist.item.ItemResponseFile
import app.persistence.sync.ItemResponseFileDao
import app.usecase.HandleUseCase

class GetUploadableItemResponseFileUseCase(
    private val itemResponseFileRepository: ItemResponseFileDao
) : HandleUseCase<GetUploadableItemResponseFileUseCase.ItemResponseIdRequest, ItemResponseFile>() {
    override suspend fun execute(request: ItemResponseIdRequest): ItemResponseFile {
        // Only a deleted value equal to false and a fromAI value equal to true pass, so a file
        // with either flag set otherwise is skipped.
        val files =  itemResponseFileRepository.getItemResponseFilesByItemResponseId(request.itemResponseId.toLong()).filterNotNull().filter{
            it.deleted == false && it.fromAI==true
        }
        try {
            return if (files?.size!! > 0) {
                files.first()
            } else {
                // Returning ItemResponseFile(0) keeps the result non-null, so callers must
                // recognise this value as the empty case.
                ItemResponseFile(0)
            }
        } catch (e: Exception) {
            return ItemResponseFile(0)
        }
    }

    data class ItemResponseIdRequest(
        val itemResponseId: Int
    ) : HandleUseCase.Request2 {
        override fun toString() = "Request(itemResponseId=$itemResponseId)"
    }
}
