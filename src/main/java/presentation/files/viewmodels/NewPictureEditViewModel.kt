/*
 * Backs a picture-editing screen that pages through the gallery files held in
 * ItemResponseFileTracker and saves them to one of three destinations. The screen pushes the
 * attachment list, current page, paint color and toolbar or footer flags in through setters and
 * observes them as LiveData. Each destination has its own save method and its own StateFlow of
 * UiResult, which moves through Loading to the converted result. The saves read ids stored
 * earlier, so setChecklistResponseId, setItemResponseId, setItemId or setTaskId must run before
 * the matching save. Every save reads its file list from the tracker, not from the attachments
 * LiveData.
 */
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

/**
 * All save work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
class NewPictureEditViewModel(
    private val saveItemResponseFileListFromGalleryUseCase: SaveItemResponseFileListFromGalleryUseCase,
    private val saveItemResponseFileListFromGalleryConverter: SaveItemResponseFileListFromGalleryConverter,
    private val saveActionFileListFromGalleryUseCase: SaveActionFileListFromGalleryUseCase,
    private val saveActionFileListFromGalleryConverter: SaveActionFileListFromGalleryConverter,
    private val saveTaskFileUseCase: SaveTaskFileUseCase,
) : ViewModel() {

    /**
     * Goes to Loading when a save starts, then to each converted result. It falls back to Empty
     * when the save's preconditions fail.
     */
    private val mutableActionState = MutableStateFlow<UiResult<Boolean>>(UiResult.Empty)
    val getActionState: StateFlow<UiResult<Boolean>> = mutableActionState

    /**
     * Goes to Loading, then to Success carrying whether every task file was stored. No method here
     * sets it back to Empty.
     */
    private val mutableSaveState = MutableStateFlow<UiResult<Boolean>>(UiResult.Empty)
    val getSaveState: StateFlow<UiResult<Boolean>> = mutableSaveState

    private val mutableItemState = MutableStateFlow<UiResult<Boolean>>(UiResult.Empty)
    val getItemState: StateFlow<UiResult<Boolean>> = mutableItemState

    private val mutableAttachments by lazy {
        MutableLiveData<List<BottomGalleryPic>>()
    }
    /**
     * Starts at 0L rather than unset, so its value is non-null from construction on; the same
     * holds for the action and item ids below.
     */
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
    private val mutableUndoEnabled by lazy {
        MutableLiveData<Boolean>()
    }
    private val mutablePaintColor by lazy {
        MutableLiveData<Int>()
    }
    private val mutableFooterVisible by lazy {
        MutableLiveData<Boolean>()
    }
    private val mutableUserInputEnabled by lazy {
        MutableLiveData<Boolean>()
    }
    private val mutableFilesAvailable by lazy {
        MutableLiveData<Boolean>()
    }
    private val mutableRotateRequested by lazy {
        MutableLiveData<Boolean>()
    }
    private val mutableEditMode by lazy {
        MutableLiveData<Boolean>()
    }
    private val mutableRotateEnabled by lazy {
        MutableLiveData<Boolean>()
    }
    private val mutableRotationAllowed by lazy {
        MutableLiveData<Boolean>()
    }

    val attachmentsSource: LiveData<List<BottomGalleryPic>> = mutableAttachments
    private val pictureIdSource: LiveData<Long> = mutablePictureId

    /**
     * Stays -1 until setAttachments runs. With -1, setPosition needs a value below 0 and above -1,
     * so it accepts nothing.
     */
    var itemCount: Int = -1
        private set

    var pendingPosition: Int = -1
        private set

    /**
     * selectPicture clears it each time the list is reloaded. Callers set it back through
     * setPagerInitialized.
     */
    var pagerInitialized: Boolean = false
        private set

    var cameFromAction: Boolean = false

    var isTaskFlow: Boolean = false

    /**
     * Sent as the id in the action save request.
     */
    var actionId = 0L

    var canEdit: Boolean = false

    /**
     * Copied into every TaskFile that saveTaskFileListFromGallery builds.
     */
    var taskId = 0L
        private set

    val positionSource: LiveData<Int> = mutablePosition
    val paintColor: LiveData<Int> = mutablePaintColor
    private val actionIdLiveData: LiveData<Long> = mutableActionId
    private val itemIdLiveData: LiveData<Long> = mutableItemId
    val footerVisible: LiveData<Boolean> = mutableFooterVisible
    val userInputEnabled: LiveData<Boolean> = mutableUserInputEnabled
    val undoEnabled: LiveData<Boolean> = mutableUndoEnabled
    val filesAvailable: LiveData<Boolean> = mutableFilesAvailable
    val rotateRequested: LiveData<Boolean> = mutableRotateRequested
    val editMode: LiveData<Boolean> = mutableEditMode
    val rotateEnabled: LiveData<Boolean> = mutableRotateEnabled
    val rotationAllowed: LiveData<Boolean> = mutableRotationAllowed

    /**
     * Gives filesAvailable a value before anything observes it.
     */
    init {
        setFilesAvailable(false)
    }

    fun selectPicture(id: Long) {
        // Records the tracker's index for the id, then reloads the attachments from the tracker,
        // which also resets itemCount.
        pendingPosition = ItemResponseFileTracker.indexOf(id)
        pagerInitialized = false
        setAttachments(ItemResponseFileTracker.files)
    }

    fun decrementPosition() {
        // A null position counts as 0. From 0 this asks for -1, which setPosition drops, so the
        // page stays at 0.
        setPosition(positionSource.value?.let { it - 1 } ?: 0)
    }

    fun incrementPosition() {
        val position = positionSource.value ?: 0
        // Moves one page forward only while the position is below itemCount. setPosition then
        // applies its own range check.
        if (position < itemCount) {
            setPosition(position + 1)
        }
    }

    fun saveActionFileListFromGallery() {
        val files = ItemResponseFileTracker.files
        val action = itemIdLiveData.value
        val item = pictureIdSource.value

        // Runs only when the tracker holds files and both LiveData values are present. Otherwise
        // observers see Empty.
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

        // All four values must be present and the tracker must hold files. Otherwise the state is
        // reset to Empty.
        if (files.isNotEmpty() && itemResponse != null && task != null && item != null) {
            mutableItemState.value = UiResult.Loading

            viewModelScope.launch {
                // Long.toInt keeps only the low 32 bits, so ids outside the Int range arrive with
                // a different value.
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
            // inputFlows holds one save flow per file that has a localFile. filesFlows collects
            // the ids those flows emit.
            val inputFlows = mutableListOf<Flow<Long>>()
            val filesFlows = mutableListOf<Long>()

            // Files without a localFile are skipped, so they count in neither list.
            ItemResponseFileTracker.files.forEach { file ->
                file.localFile?.let { current ->
                    val newFile = File(current)
                    // id 0 marks a new record, and createdDate is the current epoch time in
                    // milliseconds. File.length() returns 0 when the file does not exist.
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

            // merge collects all save flows concurrently, so ids arrive in completion order, not
            // in file order.
            merge(*inputFlows.toTypedArray()).collect {
                filesFlows.add(it)
                ItemResponseFileTracker.clear()
            }

            // Succeeds only when every file was saved with a positive id
            val success = inputFlows.size == filesFlows.size &&
                    filesFlows.all { it > 0 }

            // When no file has a localFile, both lists are empty and success is true. With ids 5
            // and 0, success is false.
            mutableSaveState.value = UiResult.Success(success)
        }
    }

    fun setFilesAvailable(value: Boolean) {
        mutableFilesAvailable.value = value
    }

    fun setPagingEnabled(value: Boolean) {
        mutableUserInputEnabled.value = value
    }

    fun setFooterVisible(value: Boolean) {
        mutableFooterVisible.value = value
    }

    fun setPaintColor(value: Int) {
        // An equal color is not published again, so observers that store it do not loop.
        if (mutablePaintColor.value != value) {
            mutablePaintColor.value = value
        }
    }

    fun setTaskId(value: Long) {
        taskId = value
    }

    fun setUndoEnabled(value: Boolean) {
        mutableUndoEnabled.value = value
    }

    fun setPagerInitialized(value: Boolean) {
        pagerInitialized = value
    }

    fun setPendingPosition(value: Int) {
        pendingPosition = value
    }

    fun setPosition(value: Int) {
        // Accepts 0 through itemCount inclusive and ignores anything else. For example, with
        // itemCount 3 it accepts 0 to 3.
        if (value < itemCount + 1 && value > -1) {
            mutablePosition.value = value
        }
    }

    fun setChecklistResponseId(value: Long) {
        // Stored in mutableItemId, which the item save sends as checklistResponseId and the action
        // save requires to be non-null.
        mutableItemId.value = value
    }

    fun setItemResponseId(value: Long) {
        // Stored in mutableActionId, which the item save sends as itemResponseId.
        mutableActionId.value = value
    }

    fun setAttachments(value: List<BottomGalleryPic>) {
        mutableAttachments.value = value
        // Keeps itemCount equal to the list size, so the position bounds follow the list.
        itemCount = value.size
    }

    fun setItemId(value: Long) {
        // Read back as pictureIdSource, which the item save sends as itemId.
        mutablePictureId.value = value
    }

    fun setRotateRequested(value: Boolean) {
        mutableRotateRequested.value = value
    }

    fun setEditMode(value: Boolean) {
        mutableEditMode.value = value
    }

    fun updateText(id: Long, text: String) {
        // A null list becomes an empty one, so updateText then finds nothing and changes nothing.
        val attachments = mutableAttachments.value?.toMutableList() ?: mutableListOf()

        attachments.indexOfFirst {
            it.id == id
        }.let {
            // An unknown id leaves both the LiveData list and the tracker untouched.
            if (it > -1) {
                // copy replaces only the label. Publishing a new list gives observers a fresh
                // value.
                attachments[it] = attachments[it].copy(label = text)
                setAttachments(attachments.toList())
                // The tracker is updated as well, because every save reads labels from the tracker
                // files, not from this LiveData.
                ItemResponseFileTracker.updateText(id, text)
            }
        }
    }
}
