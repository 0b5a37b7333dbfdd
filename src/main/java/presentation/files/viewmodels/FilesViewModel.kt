/*
 * Holds the state of a screen that captures photos and videos for a checklist item response. It
 * runs domain use cases in viewModelScope and publishes their converted UiResult values. Ids and
 * location sit in LiveData set by the screen, while id lookups, video copies and photo saves
 * report through StateFlows. Two collectors started in init react only to successes: an id found
 * by fetchItemResponseId is written to itemResponseId, and a success in itemResponseFilesState
 * stores that id and reloads its files. copyVideoToInnerDirectory does nothing until
 * setChecklistResponseId has stored a positive id.
 */
package presentation.files.viewmodels

import android.graphics.Bitmap
import android.graphics.Matrix
import android.location.Location
import androidx.camera.core.ImageProxy
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.files.AttachPictureToItemResponseUseCase
import app.domain.files.CopyVideoToInnerDirectoryUseCase
import app.domain.files.GetItemResponseFilesByItemResponseIdUseCase
import app.domain.files.InnerFileUseCase
import app.domain.files.ItemFileUseCase
import app.checklist.item.ItemResponseFile
import app.gallery.BottomGalleryPic
import app.image.saveScaledJpeg
import app.session.SessionSettings
import androidx.camera.core.ImageCaptureException
import checklistresponses.GetChecklistFileUseCase
import checklistresponses.GetItemFileResponseUseCase
import checklistresponses.GetItemResponseIdByItemIdAndChecklistResponseIdUseCase
import checklistresponses.GetItemResponseUseCase
import checklistresponses.UpdateItemResponseFileUseCase
import converters.AttachPictureToItemResponseConverter
import converters.ChecklistFileConverter
import converters.CopyVideoToInnerDirectoryConverter
import converters.CreateEmptyItemResponseConverter
import converters.FileConverter
import converters.GetItemResponseFilesByItemResponseIdConverter
import converters.GetItemResponseIdByItemIdAndChecklistResponseIdConverter
import converters.ItemFileConverter
import converters.ItemResponseFileConverter
import syncconverter.UpdateItemResponseFileConverter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.result.UiResult
import java.io.File

/**
 * ViewModel for the files feature.
 *
 * Saves captured photos, copies videos into the inner directory,
 * resolves item response ids and loads the files of an item response.
 */
class FilesViewModel(
    private val getItemResponseFileUseCase: GetItemFileResponseUseCase,
    private val itemResponseFileConverter: ItemResponseFileConverter,
    private val updateItemResponseFileUseCase: UpdateItemResponseFileUseCase,
    private val updateItemResponseFileConverter: UpdateItemResponseFileConverter,
    private val getItemFileUseCase: ItemFileUseCase,
    private val itemFileConverter: ItemFileConverter,
    private val getChecklistFileUseCase: GetChecklistFileUseCase,
    private val checklistFileConverter: ChecklistFileConverter,
    private val getFileUseCase: InnerFileUseCase,
    private val fileConverter: FileConverter,
    private val attachPictureToItemResponseUseCase: AttachPictureToItemResponseUseCase,
    private val attachPictureToItemResponseConverter: AttachPictureToItemResponseConverter,
    private val getItemResponseFilesByItemResponseIdUseCase: GetItemResponseFilesByItemResponseIdUseCase,
    private val getItemResponseFilesByItemResponseIdConverter: GetItemResponseFilesByItemResponseIdConverter,
    private val createEmptyItemResponseUseCase: GetItemResponseUseCase,
    private val createEmptyItemResponseConverter: CreateEmptyItemResponseConverter,
    private val getItemResponseIdByItemIdAndChecklistResponseIdUseCase: GetItemResponseIdByItemIdAndChecklistResponseIdUseCase,
    private val getItemResponseIdByItemIdAndChecklistResponseIdConverter: GetItemResponseIdByItemIdAndChecklistResponseIdConverter,
    private val copyVideoToInnerDirectoryUseCase: CopyVideoToInnerDirectoryUseCase,
    private val copyVideoToInnerDirectoryConverter: CopyVideoToInnerDirectoryConverter,
    private val sessionRepository: SessionSettings
) : ViewModel() {

  // Plain properties rather than observable state, so changing them notifies no observer.
  var cameFromAction: Boolean = false
  var saving: Boolean = false
  var actionId: Long = 0
  var pendingId: Long = 0

  // LiveData
  private val itemIdLiveData by lazy { MutableLiveData(0L) }
  // Initializing this public property reads itemIdLiveData, which forces its lazy delegate during
  // construction, so the backing LiveData exists from the start.
  val itemId: LiveData<Long> = itemIdLiveData

  private val itemResponseIdLiveData by lazy { MutableLiveData(0L) }
  val itemResponseId: LiveData<Long> = itemResponseIdLiveData

  // Like the other id holders it starts at 0L, and copyVideoToInnerDirectory treats any value not
  // above zero as no checklist response.
  private val checklistResponseIdLiveData by lazy { MutableLiveData(0L) }
  val checklistResponseId: LiveData<Long> = checklistResponseIdLiveData

  private val galleryPicsLiveData by lazy { MutableLiveData<List<BottomGalleryPic>>(emptyList()) }
  private val galleryPics: LiveData<List<BottomGalleryPic>> = galleryPicsLiveData

  // Stays null until setLocation is called with a fix.
  private val locationLiveData by lazy { MutableLiveData<Location?>(null) }
  val location: LiveData<Location?> = locationLiveData

  // StateFlows
  private val mutableCreateItemResponseState = MutableStateFlow<UiResult<Any>>(UiResult.Empty)
  private val createItemResponseState: StateFlow<UiResult<Any>> = mutableCreateItemResponseState

  private val mutableItemResponseFileState = MutableStateFlow<UiResult<Any>>(UiResult.Empty)
  private val itemResponseFileState: StateFlow<UiResult<Any>> = mutableItemResponseFileState

  private val mutableItemFileState = MutableStateFlow<UiResult<Any>>(UiResult.Empty)
  private val itemFileState: StateFlow<UiResult<Any>> = mutableItemFileState

  private val mutableChecklistFileState = MutableStateFlow<UiResult<Any>>(UiResult.Empty)
  private val checklistFileState: StateFlow<UiResult<Any>> = mutableChecklistFileState

  private val mutableFileState = MutableStateFlow<UiResult<Any>>(UiResult.Empty)
  private val fileState: StateFlow<UiResult<Any>> = mutableFileState

  private val mutableAttachPictureState = MutableStateFlow<UiResult<Any>>(UiResult.Empty)
  private val attachPictureState: StateFlow<UiResult<Any>> = mutableAttachPictureState

  // Shared by photo saving, showCreatingItemResponse and showError, so the latest of those calls
  // decides what observers see.
  private val mutableItemResponseState = MutableStateFlow<UiResult<BitmapResult>>(UiResult.Empty)
  val itemResponseState: StateFlow<UiResult<BitmapResult>> = mutableItemResponseState

  private val mutableItemResponseFiles = MutableStateFlow<UiResult<List<ItemResponseFile>>>(UiResult.Empty)
  private val itemResponseFiles: StateFlow<UiResult<List<ItemResponseFile>>> = mutableItemResponseFiles

  // A Success here is picked up by collectCreateItemResponse, which stores the carried id and
  // fetches that response's files.
  private val mutableItemResponseFilesState = MutableStateFlow<UiResult<Long>>(UiResult.Empty)
  val itemResponseFilesState: StateFlow<UiResult<Long>> = mutableItemResponseFilesState

  // A Success here is picked up by collectItemResponseIdByItemIdAndChecklistResponseId and copied
  // into itemResponseId.
  private val mutableItemResponseIdState = MutableStateFlow<UiResult<Long>>(UiResult.Empty)
  val itemResponseIdState: StateFlow<UiResult<Long>> = mutableItemResponseIdState

  private val mutableCopyVideoState = MutableStateFlow<UiResult<String>>(UiResult.Empty)
  val copyVideoState: StateFlow<UiResult<String>> = mutableCopyVideoState

  // A null bitmap still counts as success; showCreatingItemResponse publishes it that way, with no
  // picture.
  data class BitmapResult(val bitmap: Bitmap? = null)

  // Read from the session on every access, not cached.
  val companyId: Int get() = sessionRepository.companyId

  // Both collectors start at construction. Because a StateFlow replays its current value, each
  // first sees UiResult.Empty, which their Success checks ignore.
  init {
    collectCreateItemResponse()
    collectItemResponseIdByItemIdAndChecklistResponseId()
  }

  // Each call starts its own collection and none is cancelled here, so after several calls every
  // running collection writes to mutableItemResponseFiles.
  fun fetchItemResponseFiles(itemResponseId: Long) {
    viewModelScope.launch {
      getItemResponseFilesByItemResponseIdUseCase.execute(
        GetItemResponseFilesByItemResponseIdUseCase.GetItemResponseFilesRequest(itemResponseId)
      ).map { getItemResponseFilesByItemResponseIdConverter.convert(it) }.collect {
        mutableItemResponseFiles.value = it
      }
    }
  }

  // The Int arguments are widened for the request; itemId 7 and checklistResponseId 3 become
  // Request(7L, 3L). Every converted emission, Loading or error included, replaces
  // itemResponseIdState.
  fun fetchItemResponseId(itemId: Int, checklistResponseId: Int) {
    viewModelScope.launch {
      getItemResponseIdByItemIdAndChecklistResponseIdUseCase.execute(
        GetItemResponseIdByItemIdAndChecklistResponseIdUseCase.Request(itemId.toLong(), checklistResponseId.toLong())
      ).map { getItemResponseIdByItemIdAndChecklistResponseIdConverter.convert(it) }.collect {
        mutableItemResponseIdState.value = it
      }
    }
  }

  // The id is stored before the fetch starts, so itemResponseId observers already hold the id
  // whose files are loading.
  private fun refreshItemResponseData(itemResponseId: Long) {
    setItemResponseId(itemResponseId)
    fetchItemResponseFiles(itemResponseId)
  }

  // Writes only itemResponseId; the pendingId property is left unchanged.
  private fun setPendingIdAndNotify(pendingId: Long) {
    setItemResponseId(pendingId)
  }

  // The collection lives as long as viewModelScope. Calling this again beyond init adds a second
  // collector, and each success would then refresh twice.
  fun collectCreateItemResponse() {
    viewModelScope.launch {
      itemResponseFilesState.collect {
        if (it is UiResult.Success<Long>) {
          refreshItemResponseData(it.data)
        }
      }
    }
  }

  // Same lifetime as collectCreateItemResponse; a repeated call means the id is written once per
  // collector.
  fun collectItemResponseIdByItemIdAndChecklistResponseId() {
    viewModelScope.launch {
      itemResponseIdState.collect {
        if (it is UiResult.Success<Long>) {
          setPendingIdAndNotify(it.data)
        }
      }
    }
  }

  // If the checklist response id is null or 0, the method returns without touching copyVideoState.
  // With id 12 it publishes Loading synchronously, then sends CopyVideoRequest(path, 12).
  fun copyVideoToInnerDirectory(absolutePath: String) {
    val currentChecklistResponseId = checklistResponseId.value ?: 0L
    if (currentChecklistResponseId > 0L) {
      // Set before launch, so observers see Loading even before the coroutine starts.
      mutableCopyVideoState.value = UiResult.Loading
      viewModelScope.launch {
        copyVideoToInnerDirectoryUseCase.execute(
          CopyVideoToInnerDirectoryUseCase.CopyVideoRequest(absolutePath, currentChecklistResponseId)
        ).map { copyVideoToInnerDirectoryConverter.convert(it) }.collect {
          mutableCopyVideoState.value = it
        }
      }
    }
  }

  // Publishes a success with no bitmap, using the same state that photo saves report through.
  fun showCreatingItemResponse() {
    val result = UiResult.Success(BitmapResult())
    mutableItemResponseState.value = result
  }

  // region Image Processing

  /**
   * Rotates the captured image by its rotation degrees and saves it to [path],
   * publishing the saved bitmap or the error message.
   */
  fun saveImageProxyToFile(imageProxy: ImageProxy, path: String) {
    viewModelScope.launch {
      // The bitmap is taken from the captured frame, which still has the camera sensor's
      // orientation.
      val bitmap = imageProxy.toBitmap()

      val matrix = Matrix()
      // Rotating by the reported degrees makes the saved picture upright. With 90 degrees, a
      // 640x480 frame comes out 480x640.
      matrix.postRotate(imageProxy.imageInfo.rotationDegrees.toFloat())

      // The false filter flag skips bilinear filtering during the transform.
      val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)

      // saveScaledJpeg returns a Result, so only one of the two handlers below runs.
      val saveResult = rotatedBitmap.saveScaledJpeg(File(path))

      // The value carried by the success becomes the bitmap shown to observers.
      saveResult.onSuccess { result ->
        mutableItemResponseState.value = UiResult.Success(BitmapResult(result))
      }
      // A failure with no message is reported as "Unknown error".
      saveResult.onFailure { error ->
        mutableItemResponseState.value = UiResult.UiResultError(error.message ?: "Unknown error")
      }
    }
  }

  // endregion

  // region Setters

  fun setChecklistResponseId(value: Long) { checklistResponseIdLiveData.value = value }
  // LiveData.value must be set on the main thread, so these setters belong to UI callbacks or
  // main-dispatcher coroutines.
  fun setItemId(value: Long) { itemIdLiveData.value = value }
  fun setItemResponseId(value: Long) { itemResponseIdLiveData.value = value }
  fun setLocation(value: Location?) { locationLiveData.value = value }

  // A capture failure is reported through itemResponseState, so it replaces any earlier save
  // result in that state.
  fun showError(exception: ImageCaptureException) {
    mutableItemResponseState.value = UiResult.UiResultError(exception.message ?: "Unknown error")
  }

  // endregion
}
