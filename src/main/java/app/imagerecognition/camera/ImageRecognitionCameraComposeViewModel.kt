/*
 * Drives a camera screen that captures or imports photos for a checklist item response, uploads
 * them and has an image-recognition use case evaluate them. UI actions enter through onEvent,
 * which routes them to private handlers that mostly launch coroutines in viewModelScope. Those
 * handlers write screen state into a MutableStateFlow exposed as uiState, and push one-off events
 * and exceptions through two channels. In single mode a photo is saved as an attach file, synced
 * to get a stored name, then recognized. In multiple-photos mode photos collect in the shared
 * ItemResponseFileTracker until confirmMultiplePhotos syncs them all and sends every stored name
 * in one recognition request, with analysis status and offline handling funneled through
 * setAnalysingImageStatus and clearItemResponseOption.
 */
package app.imagerecognition.camera

import android.graphics.Bitmap
import android.graphics.Matrix
import android.location.Location
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.camera.core.ImageProxy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checklist.answers.FlashStateProvider
import app.camera.model.ImageRecognitionCameraProperties
import app.camera.model.MediaFileUiModel
import app.domain.files.SaveItemResponseFileUseCase
import app.errors.DependentItemException
import app.errors.EmptyFileException
import app.errors.FileTooLargeException
import app.gallery.BottomGalleryPic
import app.itemresponse.DeleteItemResponseFileUseCase
import app.itemresponse.GetItemResponseAnswer
import app.itemresponse.GetUploadableItemResponseFileUseCase
import app.itemresponse.RecognizeImageUseCase
import app.itemresponse.ResetItemResponseSyncUseCase
import app.itemresponse.SyncItemResponseFileUseCase
import app.itemresponse.UpdateItemResponseFileCaptionUseCase
import app.utils.AttachFileCreator
import br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models.RecognizeImageResponse
import camera.CameraAction
import camera.CameraEvent
import camera.FlashMode
import camera.ImageRecognitionCameraUiState
import camera.ImageRecognitionCameraUiState.CameraType
import camera.isBackCamera
import core.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import location3.ConnectivityChecker
import br.com.rz2.checklistfacil.R
import java.io.File
import java.io.FileOutputStream
import java.sql.SQLException
import java.util.Date
import tracker.ItemResponseFileTracker

/**
 * All collaborators are constructor-injected. Flash state lives in cameraFlashManager, so
 * InitCamera and Dismiss read and advance it there rather than keeping their own copy in this
 * class.
 */
class ImageRecognitionCameraComposeViewModel(
    private val cameraFlashManager: FlashStateProvider,
    private val saveItemResponseFileFromGalleryUseCase: SaveItemResponseFileUseCase,
    private val fileManagerService: AttachFileCreator,
    private val deleteItemResponseFileUseCase: DeleteItemResponseFileUseCase,
    private val getItemResponseFileByItemResponseIdUseCase: GetUploadableItemResponseFileUseCase,
    private val syncFileFromRIGalleryUseCase: SyncItemResponseFileUseCase,
    private val recognizeImageUseCase: RecognizeImageUseCase,
    private val clearItemResponseOptionUseCase: ResetItemResponseSyncUseCase,
    private val updateItemResponseFileCaptionUseCase: UpdateItemResponseFileCaptionUseCase,
    private val getAllChecklistItemResponseFilesUseCase: app.itemresponse.GetItemResponseFilesUseCase,
    private val getItemResponseAnswerUseCase: GetItemResponseAnswer
) : ViewModel() {

    /**
     * Single source of screen state. Every handler changes it with update, so coroutines running
     * at the same time each apply their change to the latest copy instead of overwriting one
     * another.
     */
    private val uiStateFlow = MutableStateFlow(ImageRecognitionCameraUiState())
    /**
     * Channel() with no capacity is a rendezvous channel: each send suspends its coroutine until
     * the UI receives the event. Events are therefore not dropped, but a sender waits while nobody
     * is collecting.
     */
    private val effectChannel = Channel<CameraEvent>()
    /**
     * Exceptions for the UI travel here instead of through uiState, so each one is delivered once
     * rather than replayed to every new collector.
     */
    private val errorChannel = Channel<Exception>()

    // Values read from the current UI state
    private val selectedItemId: Int
        get() = uiStateFlow.value.itemResponseFileId

    /**
     * Null until InitCamera stores properties. Path and flash updates use ?.copy, so before
     * initialization they leave properties null.
     */
    private val cameraConfig: ImageRecognitionCameraProperties?
        get() = uiStateFlow.value.properties

    /**
     * Each access wraps the same channel in a new flow; with several collectors, each event goes
     * to only one of them.
     */
    val effects: Flow<CameraEvent>
        get() = effectChannel.receiveAsFlow()
    val errors: Flow<Exception>
        get() = errorChannel.receiveAsFlow()

    companion object {
        // Upper bound used by canAddMorePictures: with 9 pictures tracked it returns true, and
        // with 10 it returns false.
        const val MAX_PICTURES = 10
    }

    /**
     * Read-only view of uiStateFlow, so only this ViewModel can change the state.
     */
    val uiState: StateFlow<ImageRecognitionCameraUiState>
        get() = uiStateFlow.asStateFlow()

    // Multiple photos mode - uses singleton ItemResponseFileTracker
    fun canAddMorePictures(): Boolean {
        // The count comes from the tracker object, not from uiState. It therefore includes every
        // picture still held there, including ones left behind after a failed analysis.
        return ItemResponseFileTracker.size < MAX_PICTURES
    }

    /**
     * Analyzes multiple images with AI
     */
    private suspend fun analyseMultipleImagesWithAI(
        itemId: Int,
        itemResponseId: Int,
        checklistResponseId: Int,
        storedNames: List<String>,
        previousAnswers: List<br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models.PreviousAnswer>? = null
    ) {
        Log.d("ImageRecognitionVM", "analyseMultipleImagesWithAI: storedNames=$storedNames, previousAnswers=$previousAnswers")

        // With no stored names there is nothing to send. The spinner is stopped and the item
        // response option is reset instead of calling the recognizer.
        if (storedNames.isEmpty()) {
            Log.d("ImageRecognitionVM", "analyseMultipleImagesWithAI: storedNames is empty, aborting")
            setAnalysingImageStatus(itemResponseId, false)
            clearItemResponseOption(itemResponseId)
            return
        }

        Log.d("ImageRecognitionVM", "analyseMultipleImagesWithAI: calling recognizeImageUseCase")
        // All names go in one request, so the service answers once for the whole set.
        // previousAnswers is null on the first attempt and holds one dependent answer on the retry
        // from handleMultipleImagesRecognitionError.
        val recognizeResult = recognizeImageUseCase(
            RecognizeImageUseCase.RecognizeImageRequest(
                itemId = itemId,
                filenames = storedNames,
                previousAnswers = previousAnswers
            )
        )

        Log.d("ImageRecognitionVM", "analyseMultipleImagesWithAI: result=$recognizeResult")

        when (recognizeResult) {
            is Result.Success -> {
                Log.d("ImageRecognitionVM", "analyseMultipleImagesWithAI: Success!")
                // Clear multiple photos after successful analysis
                clearCapturedPictures()
                // A successful Result is expected to carry a response; its evaluative and text
                // parts become the ImageResult event.
                handleSuccessfulRecognition(itemResponseId, recognizeResult.value!!)
            }
            is Result.Failure -> {
                Log.e("ImageRecognitionVM", "analyseMultipleImagesWithAI: Error - ${recognizeResult.exception.message}", recognizeResult.exception)
                // On failure the tracker is left as it is, so the same pictures remain available
                // for another confirm.
                handleMultipleImagesRecognitionError(itemId, itemResponseId, checklistResponseId, storedNames, recognizeResult.exception)
            }
        }
    }

    /**
     * Clears captured pictures - clears the singleton ItemResponseFileTracker
     */
    private fun clearCapturedPictures() {
        // The tracker and pendingPhotosCount are cleared together, so the count shown matches the
        // emptied tracker.
        ItemResponseFileTracker.clear()
        uiStateFlow.update { it.copy(pendingPhotosCount = 0) }
    }

    /**
     * Clears the item response option
     */
    private fun clearItemResponseOption(itemResponseId: Int) {
        // Runs in its own coroutine, so callers continue at once and the reset may finish after
        // their following steps. On success the UI is also told that analysis has stopped.
        viewModelScope.launch {
            val result = clearItemResponseOptionUseCase(
                ResetItemResponseSyncUseCase.ItemResponseIdRequest(itemResponseId)
            )
            when (result) {
                is Result.Failure -> errorChannel.send(result.exception)
                is Result.Success -> effectChannel.send(CameraEvent.AnalyzingImage(false))
            }
        }
    }

    /**
     * Uploads the pictures kept in the singleton ItemResponseFileTracker and analyses them with AI
     */
    private fun confirmMultiplePhotos(itemId: Int, itemResponseId: Int, checklistResponseId: Int) {
        // The list is read before any coroutine starts. An empty tracker is answered with the
        // retry_image snackbar and never touches the analysis status.
        val picturesList = ItemResponseFileTracker.getPictures()
        Log.d("ImageRecognitionVM", "confirmMultiplePhotos: picturesList size = ${picturesList.size}")

        if (picturesList.isEmpty()) {
            Log.d("ImageRecognitionVM", "confirmMultiplePhotos: picturesList is empty, aborting")
            viewModelScope.launch {
                effectChannel.send(CameraEvent.ShowSnackBar(R.string.retry_image))
            }
            return
        }

        viewModelScope.launch {
            Log.d("ImageRecognitionVM", "confirmMultiplePhotos: starting processing")
            // Analysis status is turned on once for the whole batch, before any upload. It is
            // turned off only after the loop ends, either by the recognition handlers or by the
            // no-names branch below.
            setAnalysingImageStatus(itemResponseId, true)
            val listNames = mutableListOf<String>()
            for ((index, gp) in picturesList.withIndex()) {
                // Pictures without a local path are skipped and contribute no stored name.
                val path = gp.localFile ?: continue
                Log.d("ImageRecognitionVM", "Processing picture $index: $path")
                try {
                    // Each picture becomes an attach file for the item even when it cannot be
                    // uploaded now. The returned id is what the sync use case needs.
                    val responseId = fileManagerService.createAttachFile(path, itemId, checklistResponseId, true)
                    Log.d("ImageRecognitionVM", "Created attach file: $responseId")

                    // Offline pictures are only logged: they stay attached locally but add no
                    // stored name. Example: with three pictures, one offline and one failed sync,
                    // one name remains and the recognizer still runs on it.
                    if (ConnectivityChecker.isConnected()) {
                        Log.d("ImageRecognitionVM", "Has connection, syncing file...")
                        val result = syncFileFromRIGalleryUseCase(
                            SyncItemResponseFileUseCase.ItemResponseFileIdRequest(responseId)
                        )

                        when (result) {
                            is Result.Success -> {
                                val storedName = result.value?.storedName
                                Log.d("ImageRecognitionVM", "Sync success, storedName: $storedName")
                                if (storedName != null) {
                                    listNames.add(storedName)
                                }
                            }
                            is Result.Failure -> {
                                Log.e("ImageRecognitionVM", "Sync error: ${result.exception.message}")
                                // A failed sync is reported but does not stop the loop; the
                                // remaining pictures are still processed.
                                errorChannel.send(result.exception)
                            }
                        }
                    } else {
                        Log.e("ImageRecognitionVM", "No network connection!")
                    }
                } catch (e: Exception) {
                    Log.e("ImageRecognitionVM", "Exception processing picture: ${e.message}")
                    // Only size and empty-file errors reach the UI. Other exceptions are printed
                    // and the loop moves on to the next picture.
                    if (e is FileTooLargeException || e is EmptyFileException) {
                        errorChannel.send(e)
                    } else {
                        e.printStackTrace()
                    }
                }
            }

            Log.d("ImageRecognitionVM", "All pictures processed, storedNames size: ${listNames.size}")
            // Recognition runs only if at least one upload produced a stored name. Otherwise the
            // status is turned off and the retry snackbar is shown.
            if (listNames.isNotEmpty()) {
                Log.d("ImageRecognitionVM", "Calling analyseMultipleImagesWithAI")
                analyseMultipleImagesWithAI(itemId, itemResponseId, checklistResponseId, listNames)
            } else {
                Log.e("ImageRecognitionVM", "No storedNames, showing error")
                setAnalysingImageStatus(itemResponseId, false)
                effectChannel.send(CameraEvent.ShowSnackBar(R.string.retry_image))
            }
        }
    }

    /**
     * Deletes the current file, or in multiple photos mode all active files of the item response
     */
    private fun deleteFile(itemResponseId: Int, checklistResponseId: Int) {
        viewModelScope.launch {
            // The mode decides the scope. In multiple-photos mode every active file of the item
            // response is removed; otherwise only the file whose id is in uiState.
            if (uiStateFlow.value.multiplePhotosMode) {
                // Delete all active files of this item response
                try {
                    // The use case returns the files of the whole checklist response, so they are
                    // narrowed here to this item response, leaving out ones already marked
                    // deleted.
                    val allFilesResult = getAllChecklistItemResponseFilesUseCase(
                        app.itemresponse.GetItemResponseFilesUseCase.ChecklistResponseIdRequest(checklistResponseId)
                    )

                    when (allFilesResult) {
                        is Result.Failure -> errorChannel.send(allFilesResult.exception)
                        is Result.Success -> {
                            val filesActive = allFilesResult.value.orEmpty().filter { it.itemResponseId == itemResponseId && !it.deleted }
                            // Deletes run one after another inside this coroutine, in the order
                            // the use case listed the files.
                            filesActive.forEach { file ->
                                deleteItemResponseFileUseCase(
                                    DeleteItemResponseFileUseCase.ItemResponseFileIdRequest(file.id.toInt())
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A thrown exception is reported, and the reset below still runs.
                    errorChannel.send(e)
                }
                // Whatever happened above, the tracker, option and state are reset and the camera
                // closed. The screen ends with no file selected, no properties and no pending
                // photos.
                ItemResponseFileTracker.clear()
                clearItemResponseOption(itemResponseId)
                uiStateFlow.update {
                    it.copy(
                        itemResponseFileId = 0,
                        storedName = null,
                        properties = null,
                        cameraType = CameraType.CameraIdle,
                        pendingPhotosCount = 0
                    )
                }
                effectChannel.send(CameraEvent.CloseCamera)
            } else if (selectedItemId > 0) {
                val result = deleteItemResponseFileUseCase(
                    DeleteItemResponseFileUseCase.ItemResponseFileIdRequest(selectedItemId)
                )

                when (result) {
                    is Result.Success -> {
                        // The camera closes only when the use case reports true. A false value
                        // leaves the screen and the option as they are.
                        if (result.value == true) {
                            clearItemResponseOption(itemResponseId)
                            uiStateFlow.update { it.copy(cameraType = CameraType.CameraIdle) }
                            effectChannel.send(CameraEvent.CloseCamera)
                        }
                    }
                    is Result.Failure -> {
                        clearItemResponseOption(itemResponseId)
                        errorChannel.send(result.exception)
                    }
                }
            } else {
                // With no saved file there is nothing to delete, so only the option and camera
                // properties are reset before closing.
                clearItemResponseOption(itemResponseId)
                uiStateFlow.update {
                    it.copy(properties = null, cameraType = CameraType.CameraIdle)
                }
                effectChannel.send(CameraEvent.CloseCamera)
            }
        }
    }

    /**
     * Handles errors from multiple images recognition
     */
    private suspend fun handleMultipleImagesRecognitionError(
        itemId: Int,
        itemResponseId: Int,
        checklistResponseId: Int,
        filenames: List<String>,
        exception: Exception
    ) {
        // A retry happens only when the error names a dependent item whose answer exists in this
        // checklist response. That answer is sent as a previous answer together with the same
        // stored names.
        when (exception) {
            is DependentItemException -> {
                // Example: a DependentItemException for item 7, with a stored answer "Yes", leads
                // to a second request whose previousAnswers is the single pair (7, "Yes").
                val dependentItemText = getItemResponseAnswerUseCase.findItemResponseText(exception.dependentItemId, checklistResponseId)
                if (!dependentItemText.isNullOrBlank()) {
                    analyseMultipleImagesWithAI(
                        itemId = itemId,
                        itemResponseId = itemResponseId,
                        checklistResponseId = checklistResponseId,
                        storedNames = filenames,
                        previousAnswers = listOf(
                            br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models.PreviousAnswer(
                                exception.dependentItemId,
                                dependentItemText
                            )
                        )
                    )
                } else {
                    // Without a usable answer the analysis stops and the error is shown, but the
                    // item response option is kept, unlike in the branch for other errors.
                    setAnalysingImageStatus(itemResponseId, false)
                    errorChannel.send(exception)
                }
            }
            else -> {
                // Any other error stops the analysis, is shown, and resets the item response
                // option.
                setAnalysingImageStatus(itemResponseId, false)
                errorChannel.send(exception)
                clearItemResponseOption(itemResponseId)
            }
        }
    }

    /**
     * Handles recognition errors
     */
    private suspend fun handleRecognitionError(
        itemId: Int,
        itemResponseId: Int,
        checklistResponseId: Int,
        filename: String,
        exception: Exception
    ) {
        // Same decision as handleMultipleImagesRecognitionError, but the retry goes through
        // recognizeStoredImage with the single stored name. That call launches a new coroutine
        // instead of suspending here.
        when (exception) {
            is DependentItemException -> {
                val dependentItemText = getItemResponseAnswerUseCase.findItemResponseText(exception.dependentItemId, checklistResponseId)
                if (!dependentItemText.isNullOrBlank()) {
                    recognizeStoredImage(
                        itemId = itemId,
                        itemResponseId = itemResponseId,
                        checklistResponseId = checklistResponseId,
                        storedName = filename,
                        previousAnswers = listOf(
                            br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models.PreviousAnswer(
                                exception.dependentItemId,
                                dependentItemText
                            )
                        )
                    )
                } else {
                    setAnalysingImageStatus(itemResponseId, false)
                    errorChannel.send(exception)
                }
            }
            else -> {
                setAnalysingImageStatus(itemResponseId, false)
                errorChannel.send(exception)
                clearItemResponseOption(itemResponseId)
            }
        }
    }

    /**
     * A missing result falls back to 0 and missing text to an empty string, so the UI always gets
     * an ImageResult. The spinner is turned off only after that event is received, since send
     * suspends on the rendezvous channel.
     */
    private suspend fun handleSuccessfulRecognition(itemResponseId: Int, recognizedImage: RecognizeImageResponse) {
        effectChannel.send(
            CameraEvent.ImageResult(
                id = recognizedImage.id,
                result = recognizedImage.evaluative.result ?: 0,
                resultText = recognizedImage.text.result ?: "",
                aiFeedback = recognizedImage.evaluative.aiFeedback
            )
        )
        setAnalysingImageStatus(itemResponseId, false)
    }

    /**
     * Single entry point for UI actions. Handlers that launch coroutines return at once, so
     * several actions can be in flight together. The mapping goes by action type: Confirm switches
     * the camera, Dismiss steps the flash, and Reset recomputes the camera type.
     * ResendImageToValidateByAI uses the file id from uiState rather than one from the event.
     */
    fun onEvent(event: CameraAction) {
        when (event) {
            CameraAction.Confirm -> switchCamera()
            CameraAction.Dismiss -> setNextFlashState()
            CameraAction.Reset -> onCamera()
            is CameraAction.DeleteFile -> deleteFile(event.itemResponseId, event.checklistResponseId)
            is CameraAction.SelectMediaFile -> saveSelectedMediaFile(event.itemResponseId, event.itemId, event.checklistResponseId, event.fileName)
            is CameraAction.InitCamera -> {
                // Flash state is taken from cameraFlashManager at init time, so properties start
                // with whatever mode the manager currently holds.
                initCamera(
                    ImageRecognitionCameraProperties(
                        canSwitch = event.canSwitch,
                        hasFrontFlash = event.hasFrontFlash,
                        hasBackFlash = event.hasBackFlash,
                        flashState = cameraFlashManager.currentFlashState
                    )
                )
            }
            // Cancel only empties the tracker and the pending count. It sends no event and leaves
            // the mode and camera type unchanged.
            CameraAction.Cancel -> clearCapturedPictures()
            is CameraAction.ResendImageToValidateByAI -> recognizeOrSyncFile(event.itemId, event.itemResponseId, event.checklistResponseId, selectedItemId)
            is CameraAction.OnPhotoTaken -> onPhotoTaken(event.checklistResponseId, event.itemResponseId, event.itemId, event.image)
            is CameraAction.ProcessGalleryUrisAndRecognize -> processGalleryUrisAndRecognize(event.itemId, event.checklistResponseId, event.itemResponseId, event.uris)
            is CameraAction.SaveFileCopy -> saveFileCopy(event.fileName)
            is CameraAction.LoadImage -> refreshItemResponseFiles(event.itemResponseId)
            is CameraAction.UpdateCaption -> updateCaption(event.caption)
            is CameraAction.TakePhotoUri -> takePhotoUri(event.itemId, event.checklistResponseId, event.itemResponseId, event.uri)
            is CameraAction.SetMultiplePhotosMode -> setMultiplePhotosMode(event.enabled)
            is CameraAction.LoadChecklistItemsFilesList -> loadChecklistItemFiles(event.checklistResponseId)
            is CameraAction.ConfirmMultiplePhotos -> confirmMultiplePhotos(event.itemId, event.itemResponseId, event.checklistResponseId)
            is CameraAction.ClearItemResponseOption -> clearItemResponseOption(event.itemResponseId)
        }
    }

    /**
     * Replaces properties as a whole, so a path stored earlier is dropped when the camera is
     * initialized again.
     */
    private fun initCamera(properties: ImageRecognitionCameraProperties) {
        viewModelScope.launch {
            uiStateFlow.update { it.copy(
                properties = properties
            ) }
        }
    }

    /**
     * Recomputes the camera type from the current type and properties; see computeCameraState for
     * the cases.
     */
    private fun onCamera() {
        viewModelScope.launch {
            uiStateFlow.update { it.copy(
                cameraType = computeCameraState()
            ) }
        }
    }

    private fun onPhotoTaken(
        checklistResponseId: Int,
        itemResponseId: Int,
        itemId: Int,
        image: ImageProxy
    ) {
        // Runs on Dispatchers.IO because it decodes, rotates and writes the image to disk.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The target path comes from the file manager for this checklist response. This
                // file is the one later attached and synced.
                val imageFile = File(fileManagerService.generateFileName(checklistResponseId))
                val matrix = Matrix()
                // Rotating by the frame's rotationDegrees stores the picture upright. Passing true
                // to createBitmap filters the rotated pixels.
                matrix.postRotate(image.imageInfo.rotationDegrees.toFloat())

                val bitmap = Bitmap.createBitmap(image.toBitmap(), 0, 0, image.width, image.height, matrix, true)
                val output = FileOutputStream(imageFile.absolutePath)
                // Quality 20 out of 100 gives a heavily compressed, small JPEG.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, output)

                Log.d("ImageRecognitionVM", "multiplePhotosMode: ${uiStateFlow.value.multiplePhotosMode}")

                // The mode is read after the write, so the mode current at that moment decides
                // where the photo goes.
                if (!uiStateFlow.value.multiplePhotosMode) {
                    // saveFile launches its own coroutine, so the state change below lands before
                    // the save and sync finish.
                    saveFile(
                        itemResponseId = itemResponseId,
                        itemId = itemId,
                        checklistResponseId = checklistResponseId,
                        file = imageFile,
                        label = "",
                        location = null
                    )

                    // Switches to the edit view with the new path. If properties were never
                    // initialized, they stay null and no path is stored.
                    uiStateFlow.update { it.copy(
                        properties = cameraConfig?.copy(path = imageFile.absolutePath),
                        cameraType = CameraType.CameraEditImage
                    ) }
                } else {
                    // In this branch the decoded bitmap is kept together with the path, whereas
                    // gallery imports and URI photos add only a path with a null bitmap.
                    Log.d("ImageRecognitionVM", "Adding photo to gallery, current size: ${ItemResponseFileTracker.size}")
                    // Multiple photos mode - add to singleton list and don't show editing
                    ItemResponseFileTracker.add(
                        BottomGalleryPic(
                            id = 0,
                            bitmap = bitmap,
                            localFile = imageFile.absolutePath,
                            label = ""
                        )
                    )
                    // The pending count is copied from the tracker after the add, so it also
                    // counts pictures added earlier in the session.
                    uiStateFlow.update { it.copy(
                        pendingPhotosCount = ItemResponseFileTracker.size
                    ) }
                    // Signal to UI that AI analysis finished
                    effectChannel.send(CameraEvent.AiAnalysisFinished)
                }
            } catch (e: Exception) {
                // The picture could not be written; nothing is published.
            } finally {
                // An ImageProxy must be closed before CameraX delivers further frames, so finally
                // closes it on success and failure alike.
                image.close()
            }
        }
    }

    private fun processGalleryUrisAndRecognize(
        itemId: Int,
        checklistResponseId: Int,
        itemResponseId: Int,
        uris: List<Uri>
    ) {
        viewModelScope.launch {
            // Only multiple-photos mode is handled here; in single mode the URIs are ignored.
            if (uiStateFlow.value.multiplePhotosMode) {
                // In multiple photos mode, add all photos to the singleton ItemResponseFileTracker list
                for (uri in uris) {
                    val path = fileManagerService.getPath(uri)
                    // Paths are added without a bitmap. The tracker may already hold pictures from
                    // this session, and confirmMultiplePhotos sends all of them, not just these
                    // URIs.
                    ItemResponseFileTracker.add(
                        BottomGalleryPic(
                            id = 0,
                            bitmap = null,
                            localFile = path,
                            label = ""
                        )
                    )
                }
                uiStateFlow.update { it.copy(
                    pendingPhotosCount = ItemResponseFileTracker.size
                ) }
                // Automatically trigger AI analysis for all photos
                confirmMultiplePhotos(itemId, itemResponseId, checklistResponseId)
            }
        }
    }

    private fun recognizeOrSyncFile(
        itemId: Int,
        itemResponseId: Int,
        checklistResponseId: Int,
        itemResponseFileId: Int
    ) {
        // A known stored name means the file is already uploaded, so only recognition is repeated.
        // Without one, the file is synced first, and that sync then recognizes it.
        val storedName = uiStateFlow.value.storedName
        if (storedName != null) {
            recognizeStoredImage(
                itemId = itemId,
                itemResponseId = itemResponseId,
                checklistResponseId = checklistResponseId,
                storedName = storedName,
                previousAnswers = null
            )
        } else {
            syncFile(
                responseFileId = itemResponseFileId,
                itemId = itemId,
                itemResponseId = itemResponseId,
                checklistResponseId = checklistResponseId
            )
        }
    }

    /**
     * Clears only storedName. syncFile calls it first, so recognizeOrSyncFile cannot reuse a name
     * from an earlier file while a new upload runs.
     */
    private fun resetUiState() {
        uiStateFlow.update{ it.copy(
            storedName = null
        ) }
    }

    /**
     * Saves a single file (non-multiple photos mode) and starts its sync
     */
    private fun saveFile(itemResponseId: Int, itemId: Int, checklistResponseId: Int, file: File, label: String, location: Location?) {
        viewModelScope.launch {
            // The use case persists the file for the item response. Its id becomes the selected
            // file that caption updates and single deletes act on.
            val result = saveItemResponseFileFromGalleryUseCase(
                SaveItemResponseFileUseCase.Request(
                    file = file,
                    label = label,
                    location = location,
                    itemResponseId = itemResponseId.toLong(),
                    itemId = itemId,
                    checklistResponseId = checklistResponseId
                )
            )

            when (result) {
                is Result.Success -> {
                    // A successful Result is expected to carry the saved file; its Long id is
                    // narrowed to Int for uiState.
                    val fileId = result.value!!.id.toInt()
                    uiStateFlow.update { it.copy(itemResponseFileId = fileId) }
                    setAnalysingImageStatus(itemResponseId, true)
                    // syncFile launches separately, so AiAnalysisFinished is sent right after the
                    // sync starts, before recognition completes.
                    syncFile(fileId, itemId, itemResponseId, checklistResponseId)
                    // Signal to UI that AI analysis finished
                    effectChannel.send(CameraEvent.AiAnalysisFinished)
                }
                is Result.Failure -> {
                    // A failed save resets the option, then reports the error.
                    clearItemResponseOption(itemResponseId)
                    errorChannel.send(result.exception)
                }
            }
        }
    }

    /**
     * Copies a file into the public Downloads directory under its own name, overwriting any file
     * with that name. A null or blank name shows the set_up_to_continue snackbar instead.
     */
    private fun saveFileCopy(fileName: String?) {
        fileName?.let {
            if (it.isNotBlank()) {
                val sourceFile = File(it)
                val destDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // A failed copy produces no event.
                        sourceFile.copyTo(File("${destDir}${File.separator}${sourceFile.name}"), true)
                    } catch (e : Exception) {
                    }
                }
            } else {
                viewModelScope.launch {
                    effectChannel.send(CameraEvent.ShowSnackBar(R.string.set_up_to_continue))
                }
            }
        } ?: run {
            viewModelScope.launch {
                effectChannel.send(CameraEvent.ShowSnackBar(R.string.set_up_to_continue))
            }
        }
    }

    /**
     * Unlike saveFileCopy, a null or blank name does nothing here.
     */
    private fun saveSelectedMediaFile(itemResponseId: Int, itemId: Int, checklistResponseId: Int, fileName: String?) {
        fileName?.let {
            if (it.isNotBlank()) {
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // The picked file is copied under a generated name for this checklist
                        // response. The attach file therefore points at the copy, not at the
                        // original.
                        val file = File(fileManagerService.generateFileName(checklistResponseId))
                        val selectedFile = File(it)
                        selectedFile.copyTo(file, true)
                        val responseId = fileManagerService.createAttachFile(file.path, itemId, checklistResponseId, true)

                        // Update cameraUiState with the new path before syncing
                        uiStateFlow.update { it.copy(
                            properties = ImageRecognitionCameraProperties(
                                path = file.path
                            ),
                            cameraType = CameraType.CameraEditImage
                        ) }

                        // Sync and recognition start from here. The state update above replaced
                        // properties with one holding only the path, so flash settings set earlier
                        // are not carried over.
                        syncFile(
                            responseFileId = responseId,
                            itemId = itemId,
                            itemResponseId = itemResponseId,
                            checklistResponseId = checklistResponseId
                        )
                    } catch (e: Exception) {
                        // Size, empty-file and database errors go to the UI. Every exception,
                        // including those, is also printed.
                        when (e) {
                            is FileTooLargeException, is EmptyFileException, is SQLException -> {
                                errorChannel.send(e)
                            }
                        }
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Offline, the status argument is ignored: the capture is finished and the option cleared even
     * when status is true. Online, the AnalyzingImage event carries the status as given.
     */
    private fun setAnalysingImageStatus(itemResponseId: Int, status: Boolean) {
        viewModelScope.launch {
            if(ConnectivityChecker.isConnected()) {
                effectChannel.send(CameraEvent.AnalyzingImage(status))
            } else {
                effectChannel.send(CameraEvent.FinishCapture)
                clearItemResponseOption(itemResponseId)
            }
        }
    }

    private fun computeCameraState(): CameraType {
        val currentStateType = uiStateFlow.value.cameraType
        val currentConfig = cameraConfig

        return when {
            (currentStateType == CameraType.CameraIdle || currentStateType == CameraType.CameraBack) && currentConfig?.hasBackFlash == true -> {
                when (currentConfig.flashState) {
                    FlashMode.ON -> CameraType.CameraBackFlashOn
                    FlashMode.OFF -> CameraType.CameraBackFlashOff
                    else -> CameraType.CameraBack
                }
            }
            // A front camera without front flash also lands in the last branch and gets
            // CameraBack, not CameraFront. The same holds for types that already carry a flash
            // suffix, and for CameraEditImage.
            currentStateType == CameraType.CameraFront && currentConfig?.hasFrontFlash == true -> {
                when (currentConfig.flashState) {
                    FlashMode.ON -> CameraType.CameraFrontFlashOn
                    FlashMode.OFF -> CameraType.CameraFrontFlashOff
                    else -> CameraType.CameraFront
                }
            }
            else -> CameraType.CameraBack
        }
    }

    /**
     * Entering the mode discards earlier pictures. Leaving it keeps the tracker contents but sets
     * the shown count to 0.
     */
    private fun setMultiplePhotosMode(enable: Boolean) {
        if (enable) {
            // Clear previous photos when entering multiple mode - use singleton tracker
            ItemResponseFileTracker.clear()
        }
        uiStateFlow.update { it.copy(multiplePhotosMode = enable, pendingPhotosCount = 0) }
    }

    private fun setNextFlashState() {
        // The manager advances its own state once per call, before the coroutine starts, so each
        // Dismiss moves exactly one step.
        val nextFlashState = cameraFlashManager.getNextFlashState()
        // The facing is taken from the current type, so the flash variant is chosen for the side
        // in use.
        val isFront = !uiStateFlow.value.cameraType.isBackCamera()

        viewModelScope.launch {
            uiStateFlow.update {
                it.copy(
                    cameraType = when (nextFlashState) {
                        // NONE maps to the plain type for that side. The new flash mode is also
                        // stored in properties when they exist.
                        FlashMode.ON -> if (isFront) CameraType.CameraFrontFlashOn else CameraType.CameraBackFlashOn
                        FlashMode.OFF -> if (isFront) CameraType.CameraFrontFlashOff else CameraType.CameraBackFlashOff
                        FlashMode.NONE -> if (isFront) CameraType.CameraFront else CameraType.CameraBack
                    },
                    properties = cameraConfig?.copy(
                        flashState = nextFlashState
                    )
                )
            }
        }
    }

    /**
     * Swaps front and back while keeping the flash variant. Types not listed here, such as
     * CameraIdle and CameraEditImage, stay as they are.
     */
    private fun switchCamera() {
        viewModelScope.launch {
            uiStateFlow.update {
                it.copy(
                    cameraType = when (it.cameraType) {
                        CameraType.CameraBack -> CameraType.CameraFront
                        CameraType.CameraFront -> CameraType.CameraBack
                        CameraType.CameraBackFlashOff -> CameraType.CameraFrontFlashOff
                        CameraType.CameraBackFlashOn -> CameraType.CameraFrontFlashOn
                        CameraType.CameraBackFlashAuto -> CameraType.CameraFrontFlashAuto
                        CameraType.CameraFrontFlashOff -> CameraType.CameraBackFlashOff
                        CameraType.CameraFrontFlashOn -> CameraType.CameraBackFlashOn
                        CameraType.CameraFrontFlashAuto -> CameraType.CameraBackFlashAuto
                        else -> it.cameraType
                    },
                )
            }
        }
    }

    /**
     * Uploads one attach file and, on success, recognizes it by the stored name that the sync
     * returns.
     */
    private fun syncFile(
        responseFileId: Int,
        itemId: Int,
        itemResponseId: Int,
        checklistResponseId: Int
    ) {
        viewModelScope.launch {
            resetUiState()

            // Offline, no upload is tried; the option is reset and the analysis status is turned
            // off.
            if (!ConnectivityChecker.isConnected()) {
                clearItemResponseOption(itemResponseId)
                setAnalysingImageStatus(itemResponseId, false)
                return@launch
            }

            val result = syncFileFromRIGalleryUseCase(
                SyncItemResponseFileUseCase.ItemResponseFileIdRequest(responseFileId)
            )

            when (result) {
                is Result.Success -> {
                    // The stored name is saved in uiState before recognition, so
                    // ResendImageToValidateByAI can later skip the upload.
                    setAnalysingImageStatus(itemResponseId, true)
                    uiStateFlow.update { it.copy(
                        storedName = result.value?.storedName
                    ) }
                    recognizeStoredImage(
                        itemId = itemId,
                        itemResponseId = itemResponseId,
                        checklistResponseId = checklistResponseId,
                        storedName = result.value?.storedName,
                        previousAnswers = null
                    )
                }
                is Result.Failure -> {
                    clearItemResponseOption(itemResponseId)
                    errorChannel.send(result.exception)
                    setAnalysingImageStatus(itemResponseId, false)
                }
            }
        }
    }

    private fun takePhotoUri(itemId: Int, checklistResponseId: Int, itemResponseId: Int, uri: Uri) {
        viewModelScope.launch {
            val path = fileManagerService.getPath(uri)
            Log.d("ImageRecognitionCameraComposeViewModel", "takePhotoUri: $path")

            try {
                // In multiple-photos mode the picture only joins the tracker; uploading waits for
                // ConfirmMultiplePhotos.
                if (uiStateFlow.value.multiplePhotosMode) {
                    // Add to singleton list without analyzing
                    ItemResponseFileTracker.add(
                        BottomGalleryPic(
                            id = 0,
                            bitmap = null,
                            localFile = path,
                            label = ""
                        )
                    )
                    uiStateFlow.update { it.copy(
                        pendingPhotosCount = ItemResponseFileTracker.size
                    ) }
                    // Signal to UI that processing finished
                    effectChannel.send(CameraEvent.AiAnalysisFinished)
                } else {
                    // Single mode attaches the file at once, shows it in the edit view, then
                    // uploads and recognizes it.
                    val fileId = fileManagerService.createAttachFile(path, itemId, checklistResponseId, true)

                    uiStateFlow.update { it.copy(
                        properties = ImageRecognitionCameraProperties(path = path),
                        cameraType = CameraType.CameraEditImage
                    ) }

                    syncFile(
                        responseFileId = fileId,
                        itemId = itemId,
                        itemResponseId = itemResponseId,
                        checklistResponseId = checklistResponseId
                    )
                }
            } catch (e: Exception) {
                // Only size and empty-file errors reach the UI; every exception is printed.
                if (e is FileTooLargeException || e is EmptyFileException) {
                    errorChannel.send(e)
                }
                e.printStackTrace()
            }
        }
    }

    private fun updateCaption(caption: String) {
        viewModelScope.launch {
            // The caption is written to uiState before it is persisted, so the screen shows it
            // even if the update fails. Only a successful update produces the caption_updated
            // snackbar.
            uiStateFlow.update { it.copy(
                imageCaption = caption
            ) }
            val result = updateItemResponseFileCaptionUseCase(
                UpdateItemResponseFileCaptionUseCase.UpdateCaptionRequest(
                    itemResponseFileId = selectedItemId,
                    caption = caption
                )
            )

            if (result is Result.Success) {
                effectChannel.send(CameraEvent.ShowSnackBar(R.string.caption_updated))
            }
        }
    }

    /**
     * Each call launches its own coroutine and sends a request with one file name; a null stored
     * name is sent as an empty string.
     */
    private fun recognizeStoredImage(
        itemId: Int,
        itemResponseId: Int,
        checklistResponseId: Int,
        storedName: String?,
        previousAnswers: List<br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models.PreviousAnswer>? = null
    ) {
        viewModelScope.launch {
            val result = recognizeImageUseCase(
                RecognizeImageUseCase.RecognizeImageRequest(
                    itemId = itemId,
                    filenames = listOf(storedName ?: ""),
                    previousAnswers = previousAnswers
                )
            )

            when (result) {
                is Result.Success -> {
                    handleSuccessfulRecognition(itemResponseId, result.value!!)
                }
                is Result.Failure -> {
                    handleRecognitionError(
                        itemId = itemId,
                        itemResponseId = itemResponseId,
                        checklistResponseId = checklistResponseId,
                        filename = storedName ?: "",
                        exception = result.exception
                    )
                }
            }
        }
    }

    private fun refreshItemResponseFiles(itemResponseId: Int) {
        viewModelScope.launch {
            // A Failure is treated like no file: the safe cast yields null, and the list below
            // ends up empty.
            val result = getItemResponseFileByItemResponseIdUseCase(
                GetUploadableItemResponseFileUseCase.ItemResponseIdRequest(itemResponseId)
            )
            // The use case gives one file; an id of 0 stands for none
            val files = listOfNotNull((result as? Result.Success)?.value).filter { it.id != 0L }

            // Update media list
            val mediaItems = files.map {
                MediaFileUiModel(
                    itemName = "",
                    itemId = 0L,
                    itemResponseId = it.itemResponseId.toLong(),
                    locaFileName = it.localFile ?: "",
                    date = it.createdDate?.time ?: System.currentTimeMillis(),
                    size = it.size
                )
            }

            // Example: with no file, the caption becomes empty, itemResponseFileId becomes 0, and
            // the path falls back to the one already in properties.
            val currentFile = files.lastOrNull()

            // storedName is dropped only while the camera is idle; otherwise the current name is
            // kept. Properties are rebuilt with only the path, which drops any flash settings.
            uiStateFlow.update { it.copy(
                imageCaption = currentFile?.label ?: "",
                itemResponseFileId = currentFile?.id?.toInt() ?: 0,
                storedName = if (it.cameraType == CameraType.CameraIdle) null else it.storedName,
                properties = ImageRecognitionCameraProperties(path = currentFile?.localFile ?: it.properties?.path),
                mediaList = mediaItems
            ) }
        }
    }

    /**
     * Loads all files of the checklist response into the media list, with their item names.
     */
    private fun loadChecklistItemFiles(checklistResponseId: Int) {
        // A Failure leaves mediaList as it was.
        viewModelScope.launch {
            val allFilesResult = getAllChecklistItemResponseFilesUseCase(
                app.itemresponse.GetItemResponseFilesUseCase.ChecklistResponseIdRequest(checklistResponseId)
            )

            when (allFilesResult) {
                is Result.Failure -> { }
                is Result.Success -> {
                    // A file with no linked item gets an empty item name and item id 0. A missing
                    // creation date falls back to the current time.
                    val mediaItems = allFilesResult.value.orEmpty().map { file ->
                        val itemName = file.itemResponse?.item?.item ?: ""
                        val itemId = file.itemResponse?.item?.id?.toLong() ?: 0L

                        MediaFileUiModel(
                            itemName = itemName,
                            itemId = itemId,
                            itemResponseId = file.itemResponseId.toLong(),
                            locaFileName = file.localFile,
                            date = (file.createdDate ?: Date()).time,
                            size = file.size
                        )
                    }

                    // The list covers every file of the checklist response, across all its item
                    // responses.
                    uiStateFlow.update { it.copy(mediaList = mediaItems) }
                }
            }
        }
    }
}
