/*
 * Replaces one item response file's label with the request's caption, sets its fromAI flag, saves
 * it through the DAO and returns that same updated instance.
 */
package app.itemresponse

import app.checklist.item.ItemResponseFile
import app.persistence.sync.ItemResponseFileDao
import app.usecase.HandleUseCase

class UpdateItemResponseFileCaptionUseCase(
    private val itemResponseFileRepository: ItemResponseFileDao
) : HandleUseCase<UpdateItemResponseFileCaptionUseCase.UpdateCaptionRequest, ItemResponseFile>() {
    override suspend fun execute(request: UpdateCaptionRequest): ItemResponseFile {
        val file = itemResponseFileRepository.getByIdSync(request.itemResponseFileId.toLong())
            .copy(label = request.caption)
        // The return inside apply leaves execute only after update has run, handing back the
        // object that was saved.
        file.apply {
            fromAI = true
            itemResponseFileRepository.update(this)
            return this
        }
    }

    data class UpdateCaptionRequest(
        val itemResponseFileId: Int,
        val caption: String
    ) : HandleUseCase.Request2 {
        override fun toString() = "Request(itemResponseFileId=$itemResponseFileId, caption=$caption)"
    }
}
