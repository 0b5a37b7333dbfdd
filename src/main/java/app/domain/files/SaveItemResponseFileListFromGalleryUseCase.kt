/*
 * Stores a batch of gallery items as file rows under one item response and reports whether every
 * item was stored. Videos are recorded as they are. Pictures are first written back to their local
 * file, preferring the edited version, and then recorded. saveItemResponseFile inserts or updates
 * each row, and ItemResponseFileTracker receives the gallery id of each stored item. A Response is
 * emitted after the loop, comparing the stored count with the list size.
 */
package app.domain.files

import android.location.Geocoder
import app.actionplan.repo.ActionPlanRepository
import app.checklist.item.ItemResponseFile
import app.gallery.BottomGalleryPic
import app.persistence.sync.ChecklistSyncDao
import app.persistence.sync.ItemResponseFileDao
import tracker.ItemResponseFileTracker
import app.storage.FileRepository
import app.storage.ItemResponseRepository2
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import media.MediaType2
import java.io.File

class SaveItemResponseFileListFromGalleryUseCase(
  configuration: UseCase.Configuration,
  private val itemResponseRepository: ItemResponseRepository2,
  private val itemResponseFileRepository: ItemResponseFileDao,
  private val checklistResponseRepository: ChecklistSyncDao,
  private val checklistRepository: ActionPlanRepository,
  private val geocoder: Geocoder,
  private val fileRepository: FileRepository
) : UseCase<SaveItemResponseFileListFromGalleryUseCase.Request, SaveItemResponseFileListFromGalleryUseCase.Response>(configuration) {

  /**
   * A nonzero id means the row is updated in place and returned unchanged. Id zero means a new
   * row, so the id returned by save is copied onto the result.
   */
  private fun saveItemResponseFile(itemResponseFile: ItemResponseFile): ItemResponseFile? {
    return if (itemResponseFile.id != 0L) {
      itemResponseFileRepository.update(itemResponseFile)
      itemResponseFile
    } else {
      val id = itemResponseFileRepository.save(itemResponseFile)
      itemResponseFile.copy(id = id)
    }
  }

  override fun process(request: Request): Flow<Response> = flow {
    if (request.list.isEmpty()) emit(Response(false))

    val itemResponse = itemResponseRepository.getItemResponseSyncById(request.itemResponseId)

    // counter only counts items that reached saveItemResponseFile. Pictures that lack a bitmap or
    // a local file are skipped without counting. For example, three items with one such picture
    // give counter 2 against size 3, so the result is false.
    var counter = 0
    val size = request.list.size
    request.list.forEach {
      if (it.isVideo) {
        val originalFile = File(it.localFile)
        // With a null location, the ?. call yields null, and toString on it stores the text "null"
        // for both coordinates. The size is read from the file on disk as it stands.
        val response = ItemResponseFile(
          id = 0,
          itemResponseId = request.itemResponseId.toInt(),
          itemResponse = itemResponse,
          locationLatitude = it.location?.latitude.toString(),
          locationLongitude = it.location?.longitude.toString(),
          size = originalFile.length(),
          localFile = originalFile.path,
          label = it.label,
          type = MediaType2.FILE_VIDEO.type
        )
        val savedFile = saveItemResponseFile(response)
        if (savedFile != null) {
          counter += 1
          ItemResponseFileTracker.track(it.id)
        }
      } else {
        if (it.bitmap != null && it.localFile != null) {
          // write the last edited picture to the local file, falling back to the original bitmap
          val lastEditedPicture = it.lastEditedPicture
          if (lastEditedPicture != null) {
            val result = fileRepository.updateFileSync(lastEditedPicture, it.localFile, it.rotation)
            if (result == null) {
              fileRepository.updateFileSync(it.bitmap, it.localFile, it.rotation)
            }
          } else {
            fileRepository.updateFileSync(it.bitmap, it.localFile, it.rotation)
          }
          // The file is reopened after the write so that its length reflects the rewritten
          // picture.
          val originalFile = File(it.localFile)
          val response = ItemResponseFile(
            id = 0,
            itemResponseId = request.itemResponseId.toInt(),
            itemResponse = itemResponse,
            locationLatitude = it.location?.latitude.toString(),
            locationLongitude = it.location?.longitude.toString(),
            size = originalFile.length(),
            localFile = originalFile.path,
            label = it.label,
            type = MediaType2.FILE_PICTURE.type
          )
          val savedFile = saveItemResponseFile(response)
          if (savedFile != null) {
            counter += 1
            ItemResponseFileTracker.track(it.id)
          }
        }
      }
    }
    // This is true only when every item in the list was stored.
    emit(Response(result = counter == size))
  }

  data class Request(
    val list: List<BottomGalleryPic>,
    val itemResponseId: Long,
    val itemId: Int,
    val checklistResponseId: Int,
  ) : UseCase.Request

  data class Response(val result: Boolean) : UseCase.Response
}
