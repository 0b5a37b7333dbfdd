/*
 * Attaches one picture or video file to an item response and returns the stored file row. If no
 * item response is found, it creates one first. updateLocation checks the checklist behind the
 * checklist response. When that checklist requires GPS and a location was given, the picture
 * coordinates and a geocoded address are written to the checklist response. The same coordinates
 * are also copied onto the file row. Geocoding happens only in resolveAddress, which throws
 * AppError.Address when no address comes back.
 */
package app.domain.files

import android.location.Geocoder
import android.location.Location
import app.actionplan.repo.ActionPlanRepository
import app.checklist.item.ItemResponse
import app.checklist.item.ItemResponseFile
import app.persistence.sync.ChecklistSyncDao
import app.persistence.sync.ItemResponseFileDao
import app.storage.ItemResponseRepository2
import app.usecase.HandleUseCase
import core.result.AppError
import media.MediaType2
import java.io.File
import java.io.IOException

class SaveItemResponseFileUseCase(
  private val itemResponseRepository: ItemResponseRepository2,
  private val itemResponseFileRepository: ItemResponseFileDao,
  private val checklistResponseRepository: ChecklistSyncDao,
  private val checklistRepository: ActionPlanRepository,
  private val geocoder: Geocoder
) : HandleUseCase<SaveItemResponseFileUseCase.Request, ItemResponseFile>() {
  /**
   * Asks the geocoder for at most one result and returns its first address line. Both a null list
   * and an empty list throw AppError.Address.
   */
  private fun resolveAddress(location: Location): String {
    val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
    val address = (addresses ?: throw AppError.Address(IOException("Address not found")))
      .firstOrNull()
      ?: throw AppError.Address(IOException("Address not found"))
    return address.getAddressLine(0)
  }

  /**
   * The return value only reports whether the checklist requires GPS, even when no location was
   * given, and a missing checklist counts as not required. Address resolution runs before update.
   * If it throws, the checklist response row is left unchanged, and the error leaves execute
   * before any file row is saved.
   */
  private fun updateLocation(checklistResponseId: Long, location: Location?): Boolean {
    val checklistResponse = checklistResponseRepository.getByIdSynchronous(checklistResponseId)
    val checklist = checklistRepository.getById(checklistResponse.checklistId)
    val gpsRequired = checklist?.gpsRequired == true

    if (gpsRequired && location != null) {
      checklistResponse.apply {
        locationLatitudePicture = location.latitude.toString()
        locationLongitudePicture = location.longitude.toString()
        addressPicture = resolveAddress(location)
      }
      checklistResponseRepository.update(checklistResponse)
    }
    return gpsRequired
  }

  private fun createItemResponse(checklistResponseId: Int, itemId: Int): ItemResponse {
    val itemResponse = ItemResponse(
      checklistResponseId = checklistResponseId,
      itemId = itemId,
      response = "",
      option = 0,
      visible = true,
    )
    // The Long row id is turned into an Int through its text form, so an id beyond Int range
    // throws NumberFormatException.
    return itemResponse.copy(id = saveItemResponse(itemResponse).toString().toInt())
  }

  private fun saveItemResponse(itemResponse: ItemResponse): Long {
    return itemResponseRepository.save(itemResponse)
  }

  private fun saveItemResponseFile(itemResponseFile: ItemResponseFile): ItemResponseFile {
    // A nonzero id means the row already exists and is updated; zero means insert and take the
    // new id.
    return if (itemResponseFile.id != 0L) {
      itemResponseFileRepository.update(itemResponseFile)
      itemResponseFile
    } else {
      val id = itemResponseFileRepository.save(itemResponseFile)
      itemResponseFile.copy(id = id)
    }
  }

  override suspend fun execute(request: Request): ItemResponseFile {
    if (request.file == null) throw AppError.App(Throwable("File is null"))

    // An id of zero or less, or an id with no stored row, leads to a fresh item response with an
    // empty answer, option 0 and visible set.
    val itemResponse =
      if (request.itemResponseId > 0) {
        itemResponseRepository.getItemResponseSyncById(request.itemResponseId) ?: createItemResponse(request.checklistResponseId, request.itemId)
      } else {
        createItemResponse(request.checklistResponseId, request.itemId)
      }

    val response = ItemResponseFile(
      id = 0,
      itemResponseId = itemResponse.id,
      itemResponse = itemResponse,
      size = request.file.length(),
      localFile = request.file.path,
      label = request.label,
      type = (if (request.isVideo) MediaType2.FILE_VIDEO else MediaType2.FILE_PICTURE).type,
      fromAI = request.fromAI
    )

    // Coordinates go onto the file row only when GPS is required and a location exists.
    if (updateLocation(request.checklistResponseId.toLong(), request.location)) {
      request.location?.let {
        response.apply {
          locationLatitude = it.latitude.toString()
          locationLongitude = it.longitude.toString()
        }
      }
    }

    // The id was set to 0 above, so this call always takes the insert branch.
    val response2 = saveItemResponseFile(response)
    // The returned id is the repository's last id rather than the id save returned, so an
    // update of an existing row still reports the newest row's id.
    val lastId = itemResponseFileRepository.getLastId()
    return response2.copy(id = lastId)
  }

  data class Request(
    val file: File?,
    val label: String?,
    val location: Location?,
    val itemResponseId: Long,
    val itemId: Int,
    val checklistResponseId: Int,
    val isVideo: Boolean = false,
    val fromAI: Boolean = false,
  ) : HandleUseCase.Request2
}
