package presentation.files.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.files.SaveActionFileUseCase
import app.domain.files.SaveItemResponseFileUseCase
import br.com.rz2.checklistfacil.tasks.domain.model.TaskFile
import br.com.rz2.checklistfacil.tasks.domain.usecase.SaveTaskFileUseCase
import converters.ItemResponseFileConverter
import core.result.Result
import checklistresponses.GetItemFileResponseUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import media.MediaType2
import tracker.ItemResponseFileTracker
import java.io.File
import java.util.Date

/**
 * ViewModel of the picture details screen: holds the caption typed for one picture of the camera
 * session and saves that picture to the task, the action or the item response it was taken for.
 */
class NewPictureDetailsViewModel(
    private val getItemResponseFileUseCase: GetItemFileResponseUseCase,
    private val itemResponseFileConverter: ItemResponseFileConverter,
    private val saveItemResponseFileUseCase: SaveItemResponseFileUseCase,
    private val saveActionFileUseCase: SaveActionFileUseCase,
    private val saveTaskFileUseCase: SaveTaskFileUseCase,
) : ViewModel() {

    private val mutableCameFromAction = MutableLiveData(false)
    val cameFromActionLiveData: LiveData<Boolean> = mutableCameFromAction

    private val mutablePictureId = MutableLiveData(0L)
    val pictureIdLiveData: LiveData<Long> = mutablePictureId

    private val mutableLoading = MutableLiveData(false)
    val loadingLiveData: LiveData<Boolean> = mutableLoading

    private val mutableDescription = MutableLiveData<String>()
    val descriptionLiveData: LiveData<String> = mutableDescription

    // Each flow emits once per successful save of its kind; the screen closes on the first one.
    private val mutableTaskPhoto = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    val taskPhotoFlow: SharedFlow<Long> = mutableTaskPhoto

    private val mutableActionPhoto = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    val actionPhotoFlow: SharedFlow<Long> = mutableActionPhoto

    private val mutableCurrentPhoto = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    val currentPhotoFlow: SharedFlow<Long> = mutableCurrentPhoto

    private var fromGallery = false
    private var actionId = 0L
    private var taskId = 0L

    // The screen passes the checklist response id, the item response id and the item id through
    // setHeight, setWidth and setOrientation.
    private var checklistResponseId = 0L
    private var itemResponseId = 0L
    private var itemId = 0L

    fun setCameFromAction(value: Boolean) {
        mutableCameFromAction.value = value
    }

    fun postCameFromAction(bool: Boolean) {
        mutableCameFromAction.postValue(bool)
    }

    /**
     * True when the screen was opened from the task form: the picture is then saved as a task file.
     */
    fun setFromGallery(value: Boolean) {
        fromGallery = value
    }

    fun setActionId(value: Long) {
        actionId = value
    }

    fun setTaskId(value: Long) {
        taskId = value
    }

    fun setHeight(value: Long) {
        checklistResponseId = value
    }

    fun setWidth(value: Long) {
        itemResponseId = value
    }

    fun setOrientation(value: Long) {
        itemId = value
    }

    fun setPictureId(value: Long) {
        mutablePictureId.value = value
    }

    fun setLoading(value: Boolean) {
        mutableLoading.value = value
    }

    fun setDescription(value: String) {
        mutableDescription.value = value
    }

    /**
     * Saves the picture of the session with the current caption: to the task when the screen came
     * from the task form, to the action when an action id was given, otherwise to the item
     * response. A picture the session no longer holds is not saved.
     */
    fun saveCurrentPhoto(isVideo: Boolean) {
        val picture = ItemResponseFileTracker.findById(pictureIdLiveData.value ?: 0L) ?: return
        val file = picture.localFile?.let { File(it) }
        val label = descriptionLiveData.value ?: picture.label

        viewModelScope.launch {
            when {
                fromGallery -> {
                    if (file == null) return@launch
                    val mediaType = if (isVideo) MediaType2.FILE_VIDEO else MediaType2.FILE_PICTURE
                    val taskFile = TaskFile(
                        id = 0,
                        taskId = taskId,
                        path = file.path,
                        fileName = file.name,
                        label = label,
                        createdDate = Date().time,
                        fileType = mediaType.type,
                        fileSize = file.length()
                    )
                    saveTaskFileUseCase(taskFile).collect { id ->
                        if (id > 0) mutableTaskPhoto.emit(id)
                    }
                }

                actionId > 0 -> {
                    val result = saveActionFileUseCase(
                        SaveActionFileUseCase.SaveActionFileRequest(file, label, actionId, isVideo)
                    )
                    if (result is Result.Success) mutableActionPhoto.emit(actionId)
                }

                else -> {
                    val result = saveItemResponseFileUseCase(
                        SaveItemResponseFileUseCase.Request(
                            file = file,
                            label = label,
                            location = picture.location,
                            itemResponseId = itemResponseId,
                            itemId = itemId.toInt(),
                            checklistResponseId = checklistResponseId.toInt(),
                            isVideo = isVideo
                        )
                    )
                    if (result is Result.Success) mutableCurrentPhoto.emit(itemResponseId)
                }
            }
        }
    }
}
