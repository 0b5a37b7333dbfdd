/*
 * Runs use cases for recovery files and workflow processes inside viewModelScope. Each emission
 * passes through the converter injected under the matching name and is stored in a private
 * MutableStateFlow that holds null until the first result arrives. The methods do not wait on one
 * another; the only link between them is observeInternetStatustoDeleteWorkflowOnWeb, which records
 * each connectivity status and starts a workflow fetch when Wi-Fi or cellular becomes available.
 * Two methods, getRecoveryFilesListToDeleteInDatabase and startRecoveryFilesEvent, write the same
 * flow, so it holds whichever emission came last.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.microsoft.clarity.b9.b
import com.microsoft.clarity.m9.a
import com.microsoft.clarity.ya.a.a_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class RecoveryEventsViewModel @Inject constructor(
    private val saveRecoveryFilesList: ISaveRecoveryFilesList,
    private val getWorkflowProcessesToProcess: IGetWorkflowsProcessesToProcess,
    private val getRecoveryFilesListToProcess: IGetRecoveryFilesListToProcess,
    private val getRecoveryFilesListToDelete: IGetRecoveryFilesListToDelete,
    private val getRecoveryFilesListToSynchronize: IGetRecoveryFilesListToSynchronize,
    @Named("saveRecoveryFilesListConverter")
    private val saveRecoveryFilesListConverter: Converter<com.microsoft.clarity.qb.b, b<Boolean>>,
    @Named("getWorkflowProcessesToProcessConverter")
    private val getWorkflowProcessesToProcessConverter: Converter<
            com.microsoft.clarity.qb.b,
            b<com.microsoft.clarity.ra.b>>,
    @Named("getRecoveryFilesListToProcessConverter")
    private val getRecoveryFilesListToProcessConverter: Converter<com.microsoft.clarity.qb.b, b<com.microsoft.clarity.ma.a>>,
    @Named("getRecoveryFilesListToDeleteConverter")
    private val getRecoveryFilesListToDeleteConverter: Converter<com.microsoft.clarity.qb.b, b<List<com.microsoft.clarity.ma.d>>>,
    @Named("startRecoveryFilesEventConverter")
    private val startRecoveryFilesEventConverter: Converter<com.microsoft.clarity.qb.b, b<List<com.microsoft.clarity.ma.d>>>
) : ViewModel() {

    /**
     * Null means no result yet; each converted emission replaces the value.
     */
    private val workflowState: MutableStateFlow<b<com.microsoft.clarity.ra.b>?> =
        MutableStateFlow(null)

    private val saveRecoveryFilesListState: MutableStateFlow<b<Boolean>?> =
        MutableStateFlow(null)

    private val recoveryFilesEventState: MutableStateFlow<b<com.microsoft.clarity.ma.a>?> =
        MutableStateFlow(null)
    /**
     * Shared by getRecoveryFilesListToDeleteInDatabase and startRecoveryFilesEvent, and separate
     * from recoveryFilesEventState above.
     */
    private val recoveryFilesEventStateFlow: MutableStateFlow<b<List<com.microsoft.clarity.ma.d>>?> =
        MutableStateFlow(null)
    /**
     * Starts at Losing and changes only through setConnectionStatus.
     */
    private val connectionStatus: MutableStateFlow<a_2> = MutableStateFlow(a_2.Losing)

    fun getConnectionStatus(): a_2 = connectionStatus.value

    fun setConnectionStatus(connectionStatus: a_2) {
        this.connectionStatus.value = connectionStatus
    }

    /**
     * Keeps the connection status up to date and refreshes the workflows
     * whenever a Wi-Fi or cellular connection becomes available
     */
    fun observeInternetStatustoDeleteWorkflowOnWeb(internet: a) {
        viewModelScope.launch {
            // Every listed status is stored, and any other value is ignored. Only AvailableWifi
            // and AvailableCellular start a fetch, and each such emission starts a new one, even
            // when the status repeats.
            internet.b().collectLatest { status ->
                when (status) {
                    a_2.Available ->
                        setConnectionStatus(status)

                    a_2.AvailableWifi -> {
                        setConnectionStatus(status)
                        refreshWorkflowsAndCollect()
                    }

                    a_2.AvailableCellular -> {
                        setConnectionStatus(status)
                        refreshWorkflowsAndCollect()
                    }

                    a_2.Lost ->
                        setConnectionStatus(status)

                    a_2.Losing ->
                        setConnectionStatus(status)

                    a_2.Unavailable ->
                        setConnectionStatus(status)

                    else -> Unit
                }
            }
        }
    }

    /**
     * Only starts the fetch.
     */
    fun refreshWorkflowsAndCollect() {
        getWorkflowsToDeleteOnWeb()
    }

    fun getRecoveryFilesListToDeleteInDatabase() {
        viewModelScope.launch {
            // Sends the fixed GetRecoveryFilesListToDeleteRequest; every converted emission
            // overwrites recoveryFilesEventStateFlow.
            getRecoveryFilesListToDelete.execute(
                GetRecoveryFilesListToDeleteRequest
            )
                .map { getRecoveryFilesListToDeleteConverter.convert(it) }
                .collect { recoveryFilesEventStateFlow.value = it }
        }
    }

    /**
     * Converts the workflows result and publishes it to the workflow state
     */
    fun getWorkflowsToDeleteOnWeb() {
        viewModelScope.launch {
            getWorkflowProcessesToProcess.execute(GetWorkflowProcessesToProcessRequest)
                .map { getWorkflowProcessesToProcessConverter.convert(it) }
                .collect { workflowState.value = it }
        }
    }

    /**
     * Converts the recovery files lookup result and publishes it to the recovery files event state
     */
    fun lookForFileInDirectories() {
        viewModelScope.launch {
            // Runs getRecoveryFilesListToProcess with a fixed request, so no directory or file
            // name is passed in.
            getRecoveryFilesListToProcess
                .execute(GetRecoveryFilesListToProcessRequest)
                .map { getRecoveryFilesListToProcessConverter.convert(it) }
                .collect { recoveryFilesEventState.value = it }
        }
    }

    /**
     * Saves the given files and publishes whether it succeeded
     *
     * @param filesList the files to be saved
     */
    fun saveRecoveryFiles(filesList: List<com.microsoft.clarity.ma.d>) {
        // Each call launches its own coroutine, so when saves overlap, each writes its result and
        // the last emission wins.
        viewModelScope.launch {
            saveRecoveryFilesList.execute(
                SaveRecoveryFilesListRequest(filesList)
            )
                .map { saveRecoveryFilesListConverter.convert(it) }
                .collect { saveRecoveryFilesListState.value = it }
        }
    }

    fun startRecoveryFilesEvent(workflowProcess: WorkflowProcess) {
        viewModelScope.launch {
            // The workflow process goes in the request. The result is converted with
            // startRecoveryFilesEventConverter and lands in the flow shared with the delete-list
            // query.
            getRecoveryFilesListToSynchronize.execute(
                GetRecoveryFilesListToSynchronizeRequest(
                    workflowProcess
                )
            )
                .map { startRecoveryFilesEventConverter.convert(it) }
                .collect { recoveryFilesEventStateFlow.value = it }
        }
    }

}
