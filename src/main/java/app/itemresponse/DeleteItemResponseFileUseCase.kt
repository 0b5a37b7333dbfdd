/*
 * Soft-deletes one item response file by saving it with deleted set and the current time, then
 * removes its local copy from disk only when the update reports a changed row. An exception during
 * the update returns false; the lookup sits outside the try.
 */
package app.itemresponse

import app.persistence.sync.ItemResponseFileDao
import app.usecase.HandleUseCase
import java.io.File
import java.util.Date

class DeleteItemResponseFileUseCase(
    private val itemResponseFileRepository: ItemResponseFileDao
) : HandleUseCase<DeleteItemResponseFileUseCase.ItemResponseFileIdRequest, Boolean>() {
    override suspend fun execute(request: ItemResponseFileIdRequest): Boolean {
        val file =
        itemResponseFileRepository.getByIdSync(request.itemResponseFileId.toLong())
        try {
            val foiDeletado = itemResponseFileRepository.updateSync(
                file.copy(
                    deleted = true,
                    deletedDate = Date()
                )
            )
            // A count of zero means no row was changed, so the local file stays and false is
            // returned.
            if (foiDeletado>0) {
                file.localFile?.let {
                    val file = File(it)
                    if (file.exists()) {
                        file.delete()
                    }
                }
                return true

            } else {
                return false
            }
        } catch (e: Exception) {
            return false
        }
    }

    data class ItemResponseFileIdRequest(
        val itemResponseFileId: Int
    ) : HandleUseCase.Request2 {
        override fun toString() = "Request(itemResponseFileId=$itemResponseFileId)"
    }
}
