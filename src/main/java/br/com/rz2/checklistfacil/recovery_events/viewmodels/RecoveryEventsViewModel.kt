/*
 * Drives two chained background cycles through state flows. In the first, recovery files are
 * listed, saved after a quiet period and reloaded, then looked up, uploaded and marked one by one.
 * In the second, workflows fetched from the web are deleted there and marked deleted, and the
 * fetch repeats until a step does not succeed. Every step sets its MutableStateFlow to Loading,
 * runs one use case, converts each emission and stores it; a collector started in init then reacts
 * to that flow's Success or Error by calling the next step. The queue in waitingRecoveryFiles is
 * shared state whose head is the file in flight, and pendingEventId ties a failed lookup back to
 * the file id it was started for.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.microsoft.clarity.connectivity.ConnectivityObserver.ConnectionStatus
import com.microsoft.clarity.converters.DeleteWorkflowOnWebConverter
import com.microsoft.clarity.converters.GetRecoveryFilesListToProcessConverter
import com.microsoft.clarity.converters.GetWorkflowsToDeleteOnWebConverter
import com.microsoft.clarity.converters.LookForFileInDirectoriesConverter
import com.microsoft.clarity.converters.PushFileToFirebaseStorageConverter
import com.microsoft.clarity.converters.SaveRecoveryFilesListConverter
import com.microsoft.clarity.converters.StartRecoveryFilesEventConverter
import com.microsoft.clarity.converters.UpdateDeletedWorkflowOnWebConverter
import com.microsoft.clarity.converters.UpdateRecoveryObjectConverter
import com.microsoft.clarity.cz.c1
import com.microsoft.clarity.network.NetworkConnectivityObserver
import com.microsoft.clarity.recoverymodels.RecoveryEventEntry
import com.microsoft.clarity.recoverymodels.RecoveryFileEntry
import com.microsoft.clarity.recoverymodels.RecoveryFiles
import com.microsoft.clarity.recoverystatus.RecoveryEventObjectStatus
import com.microsoft.clarity.recoveryusecases.GetRecoveryFilesListToProcessUseCase
import com.microsoft.clarity.recoveryusecases.LookForFileInDirectoriesUseCase
import com.microsoft.clarity.recoveryusecases.PushFileToFirebaseStorageUseCase
import com.microsoft.clarity.recoveryusecases.SaveRecoveryFilesListUseCase
import com.microsoft.clarity.recoveryusecases.StartRecoveryFilesEventUseCase
import com.microsoft.clarity.recoveryusecases.UpdateRecoveryObjectUseCase
import com.microsoft.clarity.uistate.UiState
import com.microsoft.clarity.workflowmodels.WorkflowChecklistResponse
import com.microsoft.clarity.workflowusecases.DeleteWorkflowOnWebUseCase
import com.microsoft.clarity.workflowusecases.GetWorkflowsToDeleteOnWebUseCase
import com.microsoft.clarity.workflowusecases.UpdateDeletedWorkflowOnWebUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.io.File

/**
 * Dependencies come in pairs: a use case that returns a flow, and a converter that turns each of
 * its emissions into a UiState for the matching state flow.
 */
class RecoveryEventsViewModel(
    private val startRecoveryFilesEventUseCase: StartRecoveryFilesEventUseCase,
    private val startRecoveryFilesEventConverter: StartRecoveryFilesEventConverter,
    private val pushFileToFirebaseStorageUseCase: PushFileToFirebaseStorageUseCase,
    private val pushFileToFirebaseStorageConverter: PushFileToFirebaseStorageConverter,
    private val saveRecoveryFilesListUseCase: SaveRecoveryFilesListUseCase,
    private val saveRecoveryFilesListConverter: SaveRecoveryFilesListConverter,
    private val getRecoveryFilesListToProcessUseCase: GetRecoveryFilesListToProcessUseCase,
    private val getRecoveryFilesListToProcessConverter: GetRecoveryFilesListToProcessConverter,
    private val lookForFileInDirectoriesUseCase: LookForFileInDirectoriesUseCase,
    private val lookForFileInDirectoriesConverter: LookForFileInDirectoriesConverter,
    private val updateRecoveryObjectUseCase: UpdateRecoveryObjectUseCase,
    private val updateRecoveryObjectConverter: UpdateRecoveryObjectConverter,
    private val getWorkflowsToDeleteOnWebUseCase: GetWorkflowsToDeleteOnWebUseCase,
    private val getWorkflowsToDeleteOnWebConverter: GetWorkflowsToDeleteOnWebConverter,
    private val deleteWorkflowOnWebUseCase: DeleteWorkflowOnWebUseCase,
    private val deleteWorkflowOnWebConverter: DeleteWorkflowOnWebConverter,
    private val updateDeletedWorkflowOnWebUseCase: UpdateDeletedWorkflowOnWebUseCase,
    private val updateDeletedWorkflowOnWebConverter: UpdateDeletedWorkflowOnWebConverter
) : ViewModel() {

    // Holds the delayed save started by resetCountDown, so a newer listing can cancel it before it
    // fires.
    private var countDownJob: Job? = null

    // The only collector kept by reference; collectWorkflowsToDeleteOnWeb cancels it before
    // launching a new one, so repeated refreshes do not stack collectors on the workflows flow.
    private var workflowsToDeleteCollectorJob: Job? = null

    // Latest value from the observer launched in initFromContext; Unavailable until the first
    // status arrives.
    private var connectionStatus: ConnectionStatus = ConnectionStatus.Unavailable

    // Id of the file whose lookup started last, or null before any lookup; read when a lookup
    // reports an error, to know which file to mark NOT_FOUND.
    private var pendingEventId: Long? = null

    // FIFO queue of files waiting to be sent. Index 0 is the file currently being looked up,
    // uploaded or updated, and only processWaitingFiles removes it, once its outcome is known,
    // which keeps one file in flight at a time.
    private var waitingRecoveryFiles: MutableList<RecoveryFiles> = ArrayList()

    // Each step has its own MutableStateFlow starting at Idle; the getters below cast it to
    // StateFlow so outside code only reads it, while the collectors launched in init read the same
    // object.
    private val _recoveryFilesEventState = MutableStateFlow<UiState<List<RecoveryEventEntry>>>(UiState.Idle)
    val recoveryFilesEventStateFlow
        get() = _recoveryFilesEventState as kotlinx.coroutines.flow.StateFlow<UiState<List<RecoveryEventEntry>>>

    private val _saveRecoveryFilesListState = MutableStateFlow<UiState<Boolean>>(UiState.Idle)
    val saveRecoveryFilesListStateFlow
        get() = _saveRecoveryFilesListState as kotlinx.coroutines.flow.StateFlow<UiState<Boolean>>

    private val _getRecoveryFilesListToProcessState = MutableStateFlow<UiState<List<RecoveryEventEntry>>>(UiState.Idle)
    val recoveryFilesListToProcessStateFlowProperty
        get() = _getRecoveryFilesListToProcessState as kotlinx.coroutines.flow.StateFlow<UiState<List<RecoveryEventEntry>>>

    private val _lookForFilesInDirectoriesState = MutableStateFlow<UiState<RecoveryFileEntry>>(UiState.Idle)
    val lookForFileInDirectoriesStateFlowProperty
        get() = _lookForFilesInDirectoriesState as kotlinx.coroutines.flow.StateFlow<UiState<RecoveryFileEntry>>

    private val _uploadFileToStorageState = MutableStateFlow<UiState<Long>>(UiState.Idle)
    val uploadFileToStorageStateFlowProperty
        get() = _uploadFileToStorageState as kotlinx.coroutines.flow.StateFlow<UiState<Long>>

    private val _updateRecoveryObjectState = MutableStateFlow<UiState<Boolean>>(UiState.Idle)
    val updateRecoveryObjectStateFlowProperty
        get() = _updateRecoveryObjectState as kotlinx.coroutines.flow.StateFlow<UiState<Boolean>>

    private val _getWorkflowsToDeleteOnWebState = MutableStateFlow<UiState<WorkflowChecklistResponse>>(UiState.Idle)
    val workflowsToDeleteOnWebStateFlowProperty
        get() = _getWorkflowsToDeleteOnWebState as kotlinx.coroutines.flow.StateFlow<UiState<WorkflowChecklistResponse>>

    private val _deleteWorkflowOnWebState = MutableStateFlow<UiState<Long>>(UiState.Idle)
    val deleteWorkflowOnWebStateFlowProperty
        get() = _deleteWorkflowOnWebState as kotlinx.coroutines.flow.StateFlow<UiState<Long>>

    private val _updateDeletedWorkflowOnWebState = MutableStateFlow<UiState<Unit>>(UiState.Idle)
    val updateDeletedWorkflowOnWebStateFlowProperty
        get() = _updateDeletedWorkflowOnWebState as kotlinx.coroutines.flow.StateFlow<UiState<Unit>>

    // Collectors start at construction so that each result published later moves the chain on,
    // whether or not a screen is observing; each runs in viewModelScope until the view model is
    // cleared.
    init {
        collectRecoveryFilesEvent()
        collectSaveRecoveryFilesList()
        collectGetRecoveryFilesListToProcess()
        collectLookForFilesInDirectories()
        collectUploadFileToStorage()
        collectUpdateRecoveryObject()
        collectWorkflowsToDeleteOnWeb()
        collectDeleteWorkflowOnWeb()
        collectUpdateDeletedWorkflowOnWeb()
    }

     // Entry point of the file cycle: listing, a 5000 ms wait in resetCountDown, saving, reloading
     // the files to process, then the per-file queue.
     fun startRecoveryFiles(){
        startRecoveryFilesEvent()
     }
     fun refreshWorkflowsAndCollect() {
        // fetch the workflows to delete and collect the result again
        getWorkflowsToDeleteOnWeb()
        // Each call replaces the previous collector on the same flow, so only one collector reacts
        // to each later Success.
        collectWorkflowsToDeleteOnWeb()
    }
    // The second argument is forwarded as the evaluation id of the lookup; sendFirstWaitingFile
    // passes the queued file's data, or an empty string when that is null.
    fun lookForFileById(id: Long, data: String) {
        lookForFileInDirectories(id,data)
    }
    fun saveRecoveryFilesList(list: List<RecoveryEventEntry>) {
        saveRecoveryFiles(list)
    }
    // Whatever this update returns, Success or Error, collectUpdateRecoveryObject advances the
    // queue.
    fun updateRecoveryEventStatus(id: Long, recoveryEventObjectStatus: RecoveryEventObjectStatus) {
        updateRecoveryObject(id, recoveryEventObjectStatus)
    }
    // A Success here makes collectUpdateDeletedWorkflowOnWeb fetch the workflows again, so fetch,
    // delete and mark repeat until a fetch does not succeed or a delete fails.
    fun updateDeletedWorkflowOnWeb(id: Long){
        viewModelScope.launch {
            _updateDeletedWorkflowOnWebState.value = UiState.Loading
            updateDeletedWorkflowOnWebUseCase.execute(
                UpdateDeletedWorkflowOnWebUseCase.Params(id)
            ).map { updateDeletedWorkflowOnWebConverter.convert(it) }.collect {
                _updateDeletedWorkflowOnWebState.value = it
            }
        }
    }
    fun uploadFile(id: Long, evaluationId: String, fileName: String, file: File) {
        uploadFileToStorage(id, evaluationId, fileName, file)
    }
    // The Long in a Success is taken as the file id and marked UPLOADED; an Error skips the status
    // update and moves straight to the next queued file.
    fun uploadFileToStorage(id: Long, evaluationId: String, fileName: String, file: File) {
        viewModelScope.launch {
            _uploadFileToStorageState.value = UiState.Loading
            pushFileToFirebaseStorageUseCase.execute(PushFileToFirebaseStorageUseCase.Params(id, evaluationId, fileName, file))
                .map { pushFileToFirebaseStorageConverter.convert(it) }.collect {
                    _uploadFileToStorageState.value = it
                }
        }
    }
    fun refreshRecoveryFilesListToProcess() {
        getRecoveryFilesListToProcess()
    }
    fun startRecoveryFilesEvent() {
        viewModelScope.launch {
            // Loading is set first because StateFlow ignores an assignment equal to its current
            // value; this way a result equal to the previous one still replaces a different value.
            _recoveryFilesEventState.value = UiState.Loading
            startRecoveryFilesEventUseCase.execute(StartRecoveryFilesEventUseCase.Params)
                .map { startRecoveryFilesEventConverter.convert(it) }.collect {
                    _recoveryFilesEventState.value = it
                }
        }
    }
    // Each call builds a new observer and launches another collector that stores every status
    // until viewModelScope is cancelled, so calling it twice leaves two collectors writing the
    // same field.
    fun initFromContext(context: Context) {
        val repo = NetworkConnectivityObserver(context)
        viewModelScope.launch {
            repo.observe().collect { setConnectionStatus(it) }
        }
    }
    // Each successful listing restarts the 5000 ms countdown, so only the last listing in a quick
    // burst gets saved.
    fun collectRecoveryFilesEvent() {
        viewModelScope.launch {
            recoveryFilesEventStateFlow.collectLatest { state ->
                if (state is UiState.Success) onRecoveryFilesListed(state.data)
            }
        }
    }
    // Any Success reloads the files to process, whatever Boolean it carries.
    fun collectSaveRecoveryFilesList() {
        viewModelScope.launch {
            saveRecoveryFilesListStateFlow.collect { state ->
                if (state is UiState.Success) onRecoveryFilesRefreshRequested(state.data)
            }
        }
    }
    private fun collectGetRecoveryFilesListToProcess() {
        viewModelScope.launch {
            recoveryFilesListToProcessStateFlowProperty.collect { state ->
                if (state is UiState.Success) addWaitingFilesToQueue(state.data)
            }
        }
    }
    // A found file goes straight to upload. An error marks the pending file NOT_FOUND through
    // onLookForFileNotFound, and that update's outcome then advances the queue.
    private fun collectLookForFilesInDirectories() {
        viewModelScope.launch {
            lookForFileInDirectoriesStateFlowProperty.collect { state ->
                when (state) {
                    is UiState.Success -> uploadRecoveryFileFromEntry(state.data)
                    is UiState.Error -> onLookForFileNotFound(state.message)
                    else -> Unit
                }
            }
        }
    }
    // Both outcomes pop the head of the queue and send the next file, so a failed status update
    // does not stall the queue.
    fun collectUpdateRecoveryObject() {
        viewModelScope.launch {
            updateRecoveryObjectStateFlowProperty.collect { state ->
                if (state is UiState.Success) onRecoveryObjectUpdated(state.data)
                if (state is UiState.Error) processWaitingFiles()
            }
        }
    }
    // On a failed upload, the file is popped and no status update is made for it.
    fun collectUploadFileToStorage() {
        viewModelScope.launch {
            uploadFileToStorageStateFlowProperty.collect { state ->
                if (state is UiState.Success) onUploadSucceeded(state.data)
                if (state is UiState.Error) processWaitingFiles()
            }
        }
    }
    // A new collector first receives the flow's current value, so a Success still held there
    // starts a delete for that response again.
    fun collectWorkflowsToDeleteOnWeb() {
        workflowsToDeleteCollectorJob?.cancel()
        workflowsToDeleteCollectorJob = viewModelScope.launch {
            workflowsToDeleteOnWebStateFlowProperty.collectLatest { state ->
                if (state is UiState.Success) deleteWorkflowOnWebFromResponse(state.data)
            }
        }
    }
    // A Success carries the id of the deleted workflow, which is then marked deleted on the web.
    fun collectDeleteWorkflowOnWeb() {
        viewModelScope.launch {
            deleteWorkflowOnWebStateFlowProperty.collectLatest { state ->
                when (state) {
                    is UiState.Success -> onWorkflowDeletedOnWeb(state.data)
                    is UiState.Error -> onWorkflowDeleteFailed(state.message)
                    else -> Unit
                }
            }
        }
    }
    fun collectUpdateDeletedWorkflowOnWeb() {
        viewModelScope.launch {
            updateDeletedWorkflowOnWebStateFlowProperty.collectLatest { state ->
                if (state is UiState.Success) onWorkflowsRefreshRequested()
            }
        }
    }
    private fun getRecoveryFilesListToProcess() {
        viewModelScope.launch {
            _getRecoveryFilesListToProcessState.value = UiState.Loading
            getRecoveryFilesListToProcessUseCase.execute(GetRecoveryFilesListToProcessUseCase.Params)
                .map { getRecoveryFilesListToProcessConverter.convert(it) }.collect {
                    _getRecoveryFilesListToProcessState.value = it
                }
        }
    }

    // Runs the fetch without touching the collector; each Success leads to one delete through the
    // collector that is already running.
    fun getWorkflowsToDeleteOnWeb() {
        viewModelScope.launch {
            _getWorkflowsToDeleteOnWebState.value = UiState.Loading
            getWorkflowsToDeleteOnWebUseCase.execute(GetWorkflowsToDeleteOnWebUseCase.Params)
                .map { getWorkflowsToDeleteOnWebConverter.convert(it) }.collect {
                    _getWorkflowsToDeleteOnWebState.value = it
                }
        }
    }

    private fun lookForFileInDirectories(id: Long, evaluationId: String) {
        // Set before the launch so that an error from this lookup finds this id. The next lookup
        // overwrites it, so when lookups run one at a time through the queue, the id matches the
        // lookup that failed.
        pendingEventId = id
        viewModelScope.launch {
            _lookForFilesInDirectoriesState.value = UiState.Loading
            lookForFileInDirectoriesUseCase.execute(
                LookForFileInDirectoriesUseCase.Params(
                    id,
                    evaluationId
                )
            ).map { lookForFileInDirectoriesConverter.convert(it) }.collect {
                _lookForFilesInDirectoriesState.value = it
            }
        }
    }

    private fun onWorkflowDeletedOnWeb(id: Long) {
        updateDeletedWorkflowOnWeb(id)
    }

    fun updateRecoveryObject(id: Long, recoveryEventObjectStatus: RecoveryEventObjectStatus) {
        viewModelScope.launch {
            _updateRecoveryObjectState.value = UiState.Loading
            updateRecoveryObjectUseCase.execute(
                UpdateRecoveryObjectUseCase.Params(
                    id,
                    recoveryEventObjectStatus
                )
            ).map { updateRecoveryObjectConverter.convert(it) }.collect {
                _updateRecoveryObjectState.value = it
            }
        }
    }

    fun saveRecoveryFiles(list: List<RecoveryEventEntry>) {
        viewModelScope.launch {
            _saveRecoveryFilesListState.value = UiState.Loading
            saveRecoveryFilesListUseCase.execute(
                SaveRecoveryFilesListUseCase.Params(
                    list
                )
            ).map { saveRecoveryFilesListConverter.convert(it) }.collect {
                _saveRecoveryFilesListState.value = it
            }
        }
    }

    // Only items whose status equals WAITING are queued; entries with null files add nothing.
    // Items not already queued are appended, so a second listing while the queue is non-empty
    // adds its new items after the current ones.
    private fun addWaitingFilesToQueue(list: List<RecoveryEventEntry>) {
        val wasEmpty = waitingRecoveryFiles.isEmpty()
        list.forEach { entry ->
            entry.files?.forEach { item ->
                if (item.status == RecoveryEventObjectStatus.WAITING.value &&
                    waitingRecoveryFiles.none { it.id == item.id }) {
                    waitingRecoveryFiles.add(item)
                }
            }
        }
        // Starts sending only when no file was in flight before. With an empty queue this does nothing.
        if (wasEmpty) sendFirstWaitingFile()
    }

    private fun onLookForFileNotFound(id: String) {
        // The status update uses pendingEventId, the id of the most recent lookup, and not the
        // message passed in; its outcome advances the queue. If no lookup has run, nothing is
        // updated and the queue advances here.
        pendingEventId?.let { updateRecoveryEventStatus(it, RecoveryEventObjectStatus.NOT_FOUND) } ?: processWaitingFiles()
    }

    // A null entry id is sent as 0L.
    private fun uploadRecoveryFileFromEntry(entry: RecoveryFileEntry) {
        uploadFile(entry.id ?: 0L, entry.evaluationId, entry.fileName, entry.file)
    }

    private fun onRecoveryFilesListed(list: List<RecoveryEventEntry>) {
        resetCountDown(list)
    }

    private fun onRecoveryFilesRefreshRequested(refresh: Boolean) {
        refreshRecoveryFilesListToProcess()
    }

    private fun onWorkflowsRefreshRequested() {
        getWorkflowsToDeleteOnWeb()
    }

    // A failed delete on the web stops the workflow cycle and leaves the file queue alone: it moves
    // on only when the file in flight is settled.
    private fun onWorkflowDeleteFailed(message: String) {
    }

    private fun onRecoveryObjectUpdated(updated: Boolean) {
        processWaitingFiles()
    }

    // Marks the uploaded file; the update's outcome then advances the queue.
    private fun onUploadSucceeded(id: Long) {
        updateRecoveryEventStatus(id, RecoveryEventObjectStatus.UPLOADED)
    }

    private fun deleteWorkflowOnWebFromResponse(response: WorkflowChecklistResponse) {
        deleteWorkflowOnWeb(response)
    }

    // Cancelling the previous job makes this a debounce. For example, with listings at 0 s and 3
    // s, the first wait is cancelled and only the second list is saved, at about 8 s.
    fun resetCountDown(list: List<RecoveryEventEntry>) {
        countDownJob?.cancel()
        countDownJob = viewModelScope.launch(c1.b()) {
            delay(5000)
            saveRecoveryFilesList(list)
        }
    }

    // With queue [A, B] and A settled, A is removed and B is looked up; when B settles the queue
    // is empty and nothing more runs. On an empty queue, nothing is removed or sent.
    fun processWaitingFiles() {
        if (waitingRecoveryFiles.isNotEmpty()) {
            waitingRecoveryFiles.removeFirst()
            sendFirstWaitingFile()
        }
    }

    // Reads the head but does not remove it, so the head stays queued until its outcome reaches
    // processWaitingFiles.
    fun sendFirstWaitingFile() {
        if (waitingRecoveryFiles.isNotEmpty()) {
            val file = waitingRecoveryFiles[0]
            lookForFileById(file.id, file.data ?: "")
        }
    }

    fun setConnectionStatus(status: ConnectionStatus) {
        connectionStatus = status
    }
    // A Success publishes the deleted workflow's id, which collectDeleteWorkflowOnWeb picks up.
    fun deleteWorkflowOnWeb(workflowChecklistResponse: WorkflowChecklistResponse){
        viewModelScope.launch {
            _deleteWorkflowOnWebState.value = UiState.Loading
            deleteWorkflowOnWebUseCase.execute(
                DeleteWorkflowOnWebUseCase.Params(
                    workflowChecklistResponse
                )
            ).map { deleteWorkflowOnWebConverter.convert(it) }.collect {
                _deleteWorkflowOnWebState.value = it
            }
        }
    }
}
