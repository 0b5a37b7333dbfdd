/*
 * Uploads one item response file's local copy through the file sync service, then records the
 * stored name the service reports for that path. The copy is also marked fromAI, saved through the
 * DAO and returned. Loading must come first, because both the upload path and the name lookup use
 * the loaded record's localFile.
 */
package app.itemresponse

import app.checklist.item.ItemResponseFile
import app.persistence.sync.ItemResponseFileDao
import app.sync.FileSyncService
import app.sync.model.findStoredName
import app.usecase.HandleUseCase
import java.io.File

class SyncItemResponseFileUseCase(
    private val itemResponseFileRepository: ItemResponseFileDao,
    private val syncFileRepository: FileSyncService
) : HandleUseCase<SyncItemResponseFileUseCase.ItemResponseFileIdRequest, ItemResponseFile>() {

    override suspend fun execute(request: ItemResponseFileIdRequest): ItemResponseFile {
        val file = itemResponseFileRepository.getByIdSync(request.itemResponseFileId.toLong())
        val response = syncFileRepository.syncFileSync(File(file.localFile.orEmpty()))
        // The stored name is looked up with the same local path that was uploaded, so the response
        // entry matches this file.
        val syncedFile = file.copy(storedName = response.findStoredName(file.localFile.orEmpty()))
        // fromAI is assigned on the copy rather than passed to copy(), and it is set before update
        // so the saved row carries it.
        syncedFile.apply {
            fromAI = true
            itemResponseFileRepository.update(this)
            return this
        }
    }

    data class ItemResponseFileIdRequest(
        val itemResponseFileId: Int
    ) : HandleUseCase.Request2 {
        override fun toString() = "Request(itemResponseFileId=$itemResponseFileId)"
    }
}
