package presentation.files.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.files.SaveItemResponseFileListFromGalleryUseCase
import tracker.ItemResponseFileTracker
import app.gallery.BottomGalleryPic
import br.com.rz2.checklistfacil.tasks.domain.model.TaskFile
import br.com.rz2.checklistfacil.tasks.domain.usecase.SaveTaskFileUseCase
import converters.SaveActionFileListFromGalleryConverter
import converters.SaveItemResponseFileListFromGalleryConverter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import media.MediaType2
import java.io.File
import java.util.Date
import ui.result.UiResult
import usecase.action.SaveActionFileListFromGalleryUseCase

class NewPictureEditViewModel(
    private val saveItemResponseFileListFromGalleryUseCase: SaveItemResponseFileListFromGalleryUseCase,
    private val saveItemResponseFileListFromGalleryConverter: SaveItemResponseFileListFromGalleryConverter,
    private val saveActionFileListFromGalleryUseCase: SaveActionFileListFromGalleryUseCase,
    private val saveActionFileListFromGalleryConverter: SaveActionFileListFromGalleryConverter,
    private val saveTaskFileUseCase: SaveTaskFileUseCase,
) : ViewModel() {

    private val mutableActionState = MutableStateFlow<UiResult<Boolean>>(UiResult.Empty)
    val getActionState: StateFlow<UiResult<Boolean>> = mutableActionState

    private val mutableSaveState = MutableStateFlow<UiResult<Boolean>>(UiResult.Empty)
    val getSaveState: StateFlow<UiResult<Boolean>> = mutableSaveState

    private val mutableItemState = MutableStateFlow<UiResult<Boolean>>(UiResult.Empty)
    val getItemState: StateFlow<UiResult<Boolean>> = mutableItemState

    private val mutableAttachments by lazy {
        MutableLiveData<List<BottomGalleryPic>>()
    }
    private val mutablePictureId by lazy {
        MutableLiveData<Long>(0L)
    }
    private val mutablePosition by lazy {
        MutableLiveData<Int>()
    }
    private val mutableActionId by lazy {
        MutableLiveData<Long>(0L)
    }
    private val mutableItemId by lazy {
        MutableLiveData<Long>(0L)
    }
    private val mutableLoading by lazy {
        MutableLiveData<Boolean>()
    }
    private val mutableActionIdValue by lazy {
        MutableLiveData<Int>()
    }
    private val mutableTaskIdValue by lazy {
        MutableLiveData<Boolean>()
    }
    private val mutableItemIdValue by lazy {
        MutableLiveData<Boolean>()
    }
    private val mutablePictureValue by lazy {
        MutableLiveData<Boolean>()
    }
    private val mutableLoadingValue by lazy {
        MutableLiveData<Boolean>()
    }
    private val mutableAttachmentsValue by lazy {
        MutableLiveData<Boolean>()
    }

    val attachmentsSource: LiveData<List<BottomGalleryPic>> = mutableAttachments
    private val pictureIdSource: LiveData<Long> = mutablePictureId

    var itemCount: Int = -1
        private set

    var selectedPosition: Int = -1
        private set

    var pendingSelection: Boolean = false
        private set

    var cameFromAction: Boolean = false

    var actionId = 0L

    var canEdit: Boolean = false

    var taskId = 0L
        private set

    val positionSource: LiveData<Int> = mutablePosition
    val actionIdSource: LiveData<Int> = mutableActionIdValue
    private val actionIdLiveData: LiveData<Long> = mutableActionId
    private val itemIdLiveData: LiveData<Long> = mutableItemId
    val taskIdSource: LiveData<Boolean> = mutableTaskIdValue
    val itemIdSource: LiveData<Boolean> = mutableItemIdValue
    val loadingSource: LiveData<Boolean> = mutableLoading
    val pictureSource: LiveData<Boolean> = mutablePictureValue
    val attachmentsSourceLiveData: LiveData<Boolean> = mutableLoadingValue
    val editingLiveData: LiveData<Boolean> = mutableAttachmentsValue

    /**
     * Gives pictureSource a value before anything observes it.
     */
    init {
        setReady(false)
    }

    /**
     * Reloading attachments from the tracker also resets itemCount to the tracker's size.
     */
    fun selectPicture(id: Long) {
        selectedPosition = ItemResponseFileTracker.indexOf(id)
        pendingSelection = false
        setAttachments(ItemResponseFileTracker.files)
    }

    fun decrementPosition() {
        // A null position becomes 0. From 0 this asks for -1, which setPosition rejects.
        setPosition(positionSource.value?.let { it - 1 } ?: 0)
    }

    fun incrementPosition() {
        val position = positionSource.value ?: 0
        // Stops at itemCount, the same upper bound setPosition allows.
        if (position < itemCount) {
            setPosition(position + 1)
        }
    }

    fun saveActionFileListFromGallery() {
        val files = ItemResponseFileTracker.files
        val action = itemIdLiveData.value
        val item = pictureIdSource.value

        // Runs only when the tracker has files and both the item id and the picture id are set;
        // otherwise the state goes back to Empty. The request sends the actionId field.
        if (files.isNotEmpty() && action != null && item != null) {
            mutableActionState.value = UiResult.Loading

            viewModelScope.launch {
                saveActionFileListFromGalleryUseCase.execute(
                    SaveActionFileListFromGalleryUseCase.Request(files, actionId)
                ).map {
                    saveActionFileListFromGalleryConverter.convert(it)
                }.collect {
                    mutableActionState.value = it
                }
            }
        } else {
            mutableActionState.value = UiResult.Empty
        }
    }

    fun saveItemResponseFileListFromGallery() {
        val files = ItemResponseFileTracker.files
        val itemResponse = actionIdLiveData.value
        val task = itemIdLiveData.value
        val item = pictureIdSource.value

        // Ids are narrowed with toInt, so values above Int.MAX_VALUE wrap to other numbers.
        if (files.isNotEmpty() && itemResponse != null && task != null && item != null) {
            mutableItemState.value = UiResult.Loading

            viewModelScope.launch {
                saveItemResponseFileListFromGalleryUseCase.execute(
                    SaveItemResponseFileListFromGalleryUseCase.Request(
                        list = files,
                        itemResponseId = itemResponse,
                        itemId = item.toInt(),
                        checklistResponseId = task.toInt()
                    )
                ).map {
                    saveItemResponseFileListFromGalleryConverter.convert(it)
                }.collect {
                    mutableItemState.value = it
                }
            }
        } else {
            mutableItemState.value = UiResult.Empty
        }
    }

    fun saveTaskFileListFromGallery() {
        viewModelScope.launch {
            mutableSaveState.value = UiResult.Loading
            val inputFlows = mutableListOf<Flow<Long>>()
            val filesFlows = mutableListOf<Long>()

            // Files without a local path are skipped and never counted.
            ItemResponseFileTracker.files.forEach { file ->
                file.localFile?.let { current ->
                    val newFile = File(current)
                    val taskFile = TaskFile(
                        id = 0,
                        taskId = taskId,
                        path = newFile.path,
                        fileName = newFile.name,
                        label = file.label,
                        createdDate = Date().time,
                        fileType = MediaType2.FILE_PICTURE.type,
                        fileSize = newFile.length()
                    )

                    inputFlows.add(saveTaskFileUseCase(taskFile))
                }
            }

            // Flows are merged, so saved ids arrive in completion order, not file order. The
            // tracker is cleared on every emission; its file list was already read above.
            merge(*inputFlows.toTypedArray()).collect {
                filesFlows.add(it)
                ItemResponseFileTracker.clear()
            }

            // Succeeds only when every file was saved with a positive id
            val success = inputFlows.size == filesFlows.size &&
                    filesFlows.all { it > 0 }

            mutableSaveState.value = UiResult.Success(success)
        }
    }

    fun setReady(value: Boolean) {
        mutablePictureValue.value = value
    }

    fun setError(value: Boolean) {
        // Publishes on itemIdSource.
        mutableItemIdValue.value = value
    }

    fun setItemCount(value: Int) {
        // Publishes on actionIdSource; the itemCount field is not changed.
        mutableActionIdValue.value = value
    }

    fun setTaskId(value: Long) {
        taskId = value
    }

    fun setLoading(value: Boolean) {
        mutableLoading.value = value
    }

    fun setPendingSelection(value: Boolean) {
        pendingSelection = value
    }

    fun setSelectImage(value: Int) {
        selectedPosition = value
    }

    fun setPosition(value: Int) {
        // Accepts 0 through itemCount inclusive; other values are ignored and the position is
        // kept.
        if (value < itemCount + 1 && value > -1) {
            mutablePosition.value = value
        }
    }

    fun setItemIdValue(value: Long) {
        mutableItemId.value = value
    }

    fun setActionIdValue(value: Long) {
        mutableActionId.value = value
    }

    fun setAttachments(value: List<BottomGalleryPic>) {
        // itemCount must follow the list, because position bounds are checked against it.
        mutableAttachments.value = value
        itemCount = value.size
    }

    fun setPictureId(value: Long) {
        mutablePictureId.value = value
    }

    fun setEditing(value: Boolean) {
        // Publishes on attachmentsSourceLiveData.
        mutableLoadingValue.value = value
    }

    fun setEditingState(value: Boolean) {
        // Publishes on editingLiveData.
        mutableAttachmentsValue.value = value
    }

    /**
     * An unknown id changes nothing. The edited list is copied into a new list so observers get a
     * new value, and itemCount is set again from its size.
     */
    fun updateText(id: Long, text: String) {
        val attachments = mutableAttachments.value?.toMutableList() ?: mutableListOf()

        attachments.indexOfFirst {
            it.id == id
        }.let {
            if (it > -1) {
                attachments[it] = attachments[it].copy(label = text)
                setAttachments(attachments.toList())
                ItemResponseFileTracker.updateText(id, text)
            }
        }
    }
}
