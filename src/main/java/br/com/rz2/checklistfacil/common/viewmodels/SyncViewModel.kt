/*
 * Runs the background sync of completed checklists, item response files and signatures, plus the
 * store in-app update check, by chaining use cases through StateFlows. Most steps launch in
 * viewModelScope, write Loading to a private MutableStateFlow and then each converted result.
 * Collectors started in init watch those flows and start the next step on Success: an item query
 * result starts that item's upload, and a saved update starts the query for the next ready item.
 * Connectivity observers restart the checklist and file queries when the debounced connection
 * state allows it. The update check runs from the availability check to the version fetch to the
 * update request, and ends in the updateStatus LiveData.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.domain.entity.inappupdate.InAppUpdateVersions
import location3.ConnectivityChecker
import update.usecase.CheckUpdateAvailabilityOnStoreUseCase
import update.usecase.FetchInAppUpdateVersionsUseCase
import update.usecase.RequestInAppUpdateUseCase
import app.sync2.InAppUpdateCheckTrigger
import app.sync2.UpdatePriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.settings.LocationSyncPreferences
import syncconverter.CheckUpdateAvailabilityOnStoreConverter
import syncconverter.FetchInAppUpdateVersionsConverter
import syncconverter.GetChecklistResponseReadyToSyncByAttemptConverter
import syncconverter.GetChecklistResponseReadyToSyncConverter
import syncconverter.GetItemFileResponseReadyToSyncConverter
import syncconverter.GetSignatureReadyToSendBulkConverter
import syncconverter.GetSignatureReadyToSyncConverter
import syncconverter.RequestInAppUpdateConverter
import syncconverter.SyncChecklistConverter
import syncconverter.SyncFileConverter
import syncconverter.SyncSignatureBulkConverter
import syncconverter.SyncSignatureConverter
import syncconverter.UpdateItemResponseFileConverter
import syncconverter.UpdateSignResponseAfterBulkSentConverter
import syncconverter.UpdateSignResponseConverter
import app.checklist.item.ChecklistResponse
import app.checklist.item.ItemResponseFile
import app.checklist.item.SignResponse
import app.sync.model.SyncFileResponse
import app.sync.model.findStoredName
import app.usecase.sync.SyncChecklistUseCase
import app.usecase.sync.SyncChecklistWithDumpUseCase
import app.usecase.sync.SyncFileUseCase
import app.usecase.sync.SyncSignatureBulkUseCase
import app.usecase.sync.SyncSignatureUseCase
import checklistresponses.CleanInSyncUseCase
import checklistresponses.ClearSyncAttemptUseCase
import checklistresponses.GetChecklistResponseReadyToSyncByAttemptUseCase
import checklistresponses.GetChecklistResponseReadyToSyncUseCase
import checklistresponses.GetItemFileResponseReadyToSyncUseCase
import checklistresponses.GetSignatureReadyToSendBulkUseCase
import checklistresponses.GetSignatureReadyToSyncUseCase
import checklistresponses.UpdateItemResponseFileUseCase
import checklistresponses.UpdateSignResponseAfterBulkSentUseCase
import checklistresponses.UpdateSignResponseUseCase
import ui.result.UiResult
import java.io.File

/**
 * Each use case is paired with a converter that turns its outcome into the UiResult stored in the
 * matching state.
 */
class SyncViewModel(
    private val getItemFileResponseReadyToSyncUseCase: GetItemFileResponseReadyToSyncUseCase,
    private val getItemFileResponseReadyToSyncConverter: GetItemFileResponseReadyToSyncConverter,
    private val syncFileUseCase: SyncFileUseCase,
    private val syncFileConverter: SyncFileConverter,
    private val updateItemResponseFileUseCase: UpdateItemResponseFileUseCase,
    private val updateItemResponseFileConverter: UpdateItemResponseFileConverter,
    private val getChecklistResponseReadyToSyncUseCase: GetChecklistResponseReadyToSyncUseCase,
    private val getChecklistResponseReadyToSyncConverter: GetChecklistResponseReadyToSyncConverter,
    private val getChecklistResponseReadyToSyncByAttemptUseCase: GetChecklistResponseReadyToSyncByAttemptUseCase,
    private val getChecklistResponseReadyToSyncByAttemptConverter: GetChecklistResponseReadyToSyncByAttemptConverter,
    private val syncChecklistUseCase: SyncChecklistUseCase,
    private val syncChecklistConverter: SyncChecklistConverter,
    private val syncChecklistWithDumpUseCase: SyncChecklistWithDumpUseCase,
    private val checkUpdateAvailabilityOnStoreUseCase: CheckUpdateAvailabilityOnStoreUseCase,
    private val checkUpdateAvailabilityOnStoreConverter: CheckUpdateAvailabilityOnStoreConverter,
    private val fetchInAppUpdateVersionsUseCase: FetchInAppUpdateVersionsUseCase,
    private val fetchInAppUpdateVersionsConverter: FetchInAppUpdateVersionsConverter,
    private val requestInAppUpdateUseCase: RequestInAppUpdateUseCase,
    private val requestInAppUpdateConverter: RequestInAppUpdateConverter,
    private val getSignatureReadyToSyncUseCase: GetSignatureReadyToSyncUseCase,
    private val getSignatureReadyToSyncConverter: GetSignatureReadyToSyncConverter,
    private val syncSignatureUseCase: SyncSignatureUseCase,
    private val syncSignatureConverter: SyncSignatureConverter,
    private val updateSignResponseUseCase: UpdateSignResponseUseCase,
    private val updateSignResponseConverter: UpdateSignResponseConverter,
    private val getSignatureReadyToSendBulkUseCase: GetSignatureReadyToSendBulkUseCase,
    private val getSignatureReadyToSendBulkConverter: GetSignatureReadyToSendBulkConverter,
    private val syncSignatureBulkUseCase: SyncSignatureBulkUseCase,
    private val syncSignatureBulkConverter: SyncSignatureBulkConverter,
    private val updateSignResponseAfterBulkSentUseCase: UpdateSignResponseAfterBulkSentUseCase,
    private val updateSignResponseAfterBulkSentConverter: UpdateSignResponseAfterBulkSentConverter,
    private val clearChecklistSyncAttemptUseCase: ClearSyncAttemptUseCase,
    private val cleanInSyncUseCase: CleanInSyncUseCase,
    private val userPreferencesRepository: LocationSyncPreferences,

    ) : ViewModel() {

    // Both flags are true only while their state holds Loading. syncSignatureInProgress is written
    // by the single and the bulk signature collectors, so whichever state changed last decides its
    // value.
    var syncFileInProgress = false
    var syncSignatureInProgress = false
    // Keeps the last flag given to observeInternetStatusForChecklistSyncInBackground so that
    // restartSyncChecklist can register the observer again with the same value.
    private var checklistSyncInBackground = false
    // Counts empty-list retries in handleChecklistResponseReadyToSyncError. It is reset there
    // after the third retry and by resetAndSyncChecklists, but not by syncChecklists.
    private var checklistSyncRetryCount = 0

    /**
     * Job flags
     */
    var collectCheckInAppUpdateJob: Job? = null
        private set
    // Each of these jobs is replaced by its collect* function, which first cancels the previous
    // one; only this class can assign them.
    var collectFetchInAppUpdateVersionsJob: Job? = null
        private set
    var collectRequestInAppUpdateJob: Job? = null
        private set
    // The file observer has its own job. Both checklist observers share
    // observeInternetBackgroundJob, so starting either one cancels the other.
    private var observeInternetSyncFilesJob: Job? = null
    private var observeInternetBackgroundJob: Job? = null
    // Decides in syncChecklist whether the sync runs in a standalone IO scope or in
    // viewModelScope.
    private var ioCoroutineScopeEnabled = false
    // Both flags are read at every connectivity change in observeInternetStatusToSyncFiles, so a
    // change takes effect on the next emission.
    var forceSyncMediaOnCellular = false
    var syncMediaOnCellularByConfig = false

    // Written with setValue, which LiveData allows only on the main thread, so setUpdatePriority
    // and checkInternetAndNotify must be called there.
    private val updateStatusLiveData by lazy { MutableLiveData<UpdatePriority>() }
    val updateStatus: LiveData<UpdatePriority> = updateStatusLiveData

    /**
     * StateFlow
     */
    private val _checklistResponseReadyToSyncState = MutableStateFlow<UiResult<Any?>>(UiResult.Empty)
    // Every state starts Empty. StateFlow drops a value equal to the current one, so writing
    // Loading before each run lets a result equal to the previous one still reach the collectors.
    val checklistResponseReadyToSyncState: StateFlow<UiResult<Any?>> = _checklistResponseReadyToSyncState
    private val _syncChecklistState = MutableStateFlow<UiResult<Any?>>(UiResult.Empty)
    // This state has no public view; only executeSyncChecklist writes it.
    private val syncChecklistState: StateFlow<UiResult<Any?>> = _syncChecklistState
    private val _signatureReadyToSyncState = MutableStateFlow<UiResult<Any?>>(UiResult.Empty)
    val signatureReadyToSyncState: StateFlow<UiResult<Any?>> = _signatureReadyToSyncState
    private val _signatureReadyToSendBulkState = MutableStateFlow<UiResult<Any?>>(UiResult.Empty)
    val signatureReadyToSendBulkState: StateFlow<UiResult<Any?>> = _signatureReadyToSendBulkState
    private val _itemResponseFileReadyToSyncState = MutableStateFlow<UiResult<Any?>>(UiResult.Empty)
    val itemResponseFileReadyToSyncState: StateFlow<UiResult<Any?>> = _itemResponseFileReadyToSyncState
    private val _updateSignResponseState = MutableStateFlow<UiResult<Any?>>(UiResult.Empty)
    val updateSignResponseState: StateFlow<UiResult<Any?>> = _updateSignResponseState
    private val _updateSignResponseBulkState = MutableStateFlow<UiResult<Any?>>(UiResult.Empty)
    val updateSignResponseBulkState: StateFlow<UiResult<Any?>> = _updateSignResponseBulkState
    private val _itemFileUpdateState = MutableStateFlow<UiResult<Any?>>(UiResult.Empty)
    val itemFileUpdateState: StateFlow<UiResult<Any?>> = _itemFileUpdateState
    private val _syncSignatureState = MutableStateFlow<UiResult<Any?>>(UiResult.Empty)
    val syncSignatureState: StateFlow<UiResult<Any?>> = _syncSignatureState
    private val _syncSignatureBulkState = MutableStateFlow<UiResult<Any?>>(UiResult.Empty)
    val syncSignatureBulkState: StateFlow<UiResult<Any?>> = _syncSignatureBulkState
    private val _syncFileState = MutableStateFlow<UiResult<Any?>>(UiResult.Empty)
    val syncFileState: StateFlow<UiResult<Any?>> = _syncFileState
    private val _inAppUpdateProgressState = MutableStateFlow<UiResult<Any?>>(UiResult.Empty)
    val inAppUpdateProgressState: StateFlow<UiResult<Any?>> = _inAppUpdateProgressState
    private val _inAppUpdateVersionsState = MutableStateFlow<UiResult<Any?>>(UiResult.Empty)
    val inAppUpdateVersionsState: StateFlow<UiResult<Any?>> = _inAppUpdateVersionsState
    private val _requestInAppUpdateState = MutableStateFlow<UiResult<Any?>>(UiResult.Empty)
    val requestInAppUpdateState: StateFlow<UiResult<Any?>> = _requestInAppUpdateState

    /**
     * Other properties
     */
    var inAppUpdateTrigger: InAppUpdateCheckTrigger = InAppUpdateCheckTrigger.NO_TRIGGER

    // Starts the collectors that chain the sync steps; they live until the ViewModel is cleared.
    // The update-check collector is not started here; each checkInAppUpdateFrom* call starts it.
    init {
        collectSignResponseReadyToSendBulkResult()
        collectSyncSignatureBulkResult()
        collectSignResponseUpdateBulkResult()
        collectSignResponseReadyToSyncResult()
        collectItemFileResponseReadyToSyncResult()
        collectSyncSignatureResult()
        collectSyncResult()
        collectSignResponseUpdateResult()
        collectItemFileResponseUpdateResult()
        collectChecklistResponseReadyToSyncResult()
        collectFetchInAppUpdateVersionsFlow()
        collectRequestInAppUpdateFlow()
    }

    // This is also the last step of the update chain, reached through onInAppUpdateRequested.
    fun setUpdatePriority(value: UpdatePriority) {
        updateStatusLiveData.value = value
    }

    // The value applies to later syncChecklist calls; a sync that is already running keeps its
    // scope.
    fun enableIoCoroutineScope(enabled: Boolean) {
        ioCoroutineScopeEnabled = enabled
    }

    // Turns the store check into the next step: true fetches the versions, and false ends the
    // check with NO_UPDATE.
    private fun handleUpdateAvailability(updateAvailable: Boolean) {
        if (updateAvailable) {
            fetchInAppUpdateVersions()
        } else {
            setUpdatePriority(UpdatePriority.NO_UPDATE)
        }
    }

    /**
     * An empty list is retried with an increasing attempt number; after three attempts
     * the attempt counters are cleared. Any other error schedules a restart of the sync.
     */
    private suspend fun handleChecklistResponseReadyToSyncError(state: UiResult.Error) {
        // The match is a case-sensitive substring test, so an error with any other wording takes
        // the restart path.
        if (state.errorMessage.contains("List is empty")) {
            // Trace from a count of 0: three empty results fetch attempts 1, 2 and 3. The fourth
            // finds the count at 3, resets it, clears the stored attempts and does not fetch
            // again.
            if (checklistSyncRetryCount >= 3) {
                checklistSyncRetryCount = 0
                clearChecklistSyncAttemptUseCase()
                return
            }
            checklistSyncRetryCount++
            getChecklistResponseReadyToSync(checklistSyncRetryCount)
        } else {
            restartSyncChecklist()
        }
    }

    // Each Success of the versions state leads straight to an update request with those versions.
    private fun onInAppUpdateVersionsFetched(versions: InAppUpdateVersions) {
        requestInAppUpdate(versions)
    }

    private fun onInAppUpdateRequested(updatePriority: UpdatePriority) {
        setUpdatePriority(updatePriority)
    }

    // Each SignResponse that is ready for bulk send is sent at once; the bulk state then tracks
    // the send.
    private fun onSignatureReadyToSendBulk(signResponse: SignResponse) {
        syncSignResponseBulk(signResponse)
    }

    // A sign response without signPath stops here, so no upload starts for it.
    private fun onSignatureReadyToSync(signResponse: SignResponse) {
        val fileName = signResponse.signPath
        if (fileName != null) {
            syncSignatureIfPresent(fileName)
        }
    }

    // Waits 5 seconds, then registers the background observer again with the stored flag. If the
    // device is offline after the wait, nothing is registered and any existing observer keeps
    // running. If the flag is false, the filter passes nothing.
    private fun restartSyncChecklist() {
        viewModelScope.launch {
            delay(5000L)
            if (ConnectivityChecker.isConnected()) {
                observeInternetStatusForChecklistSyncInBackground(checklistSyncInBackground)
            }
        }
    }

    // A null name starts nothing and writes no state.
    fun syncFileIfPresent(fileName: String?) {
        if (fileName != null) {
            syncFileByName(fileName)
        }
    }

    fun syncSignatureIfPresent(fileName: String?) {
        if (fileName != null) {
            syncSignature(fileName)
        }
    }

    // A path that does not exist or names a directory is skipped without writing state, so the
    // item chain stops until the next query.
    fun syncFileByName(fileName: String) {
        val file = File(fileName)
        if (file.exists() && file.isFile) {
            syncFile(file)
        }
    }

    fun syncChecklists() {
        // Keeps the retry count, so an empty result may go straight to clearing the attempts.
        getChecklistResponseReadyToSync()
    }

    // With the count at 0, the next empty results retry again from attempt 1.
    fun resetAndSyncChecklists() {
        checklistSyncRetryCount = 0
        getChecklistResponseReadyToSync()
    }

    // Like the runners below, this writes Loading and then each converted result. Its collector
    // only sets syncSignatureInProgress.
    fun syncSignResponseBulk(signResponse: SignResponse) {
        viewModelScope.launch {
            _syncSignatureBulkState.value = UiResult.Loading
            syncSignatureBulkUseCase.execute(SyncSignatureBulkUseCase.Request(signResponse))
                .map { syncSignatureBulkConverter.convert(it) }
                .collect { result -> _syncSignatureBulkState.value = result }
        }
    }

    // A Success reaches collectItemFileResponseReadyToSyncResult, which uploads that item's local
    // file.
    fun getItemResponseFileReadyToSync() {
        viewModelScope.launch {
            _itemResponseFileReadyToSyncState.value = UiResult.Loading
            getItemFileResponseReadyToSyncUseCase.execute(GetItemFileResponseReadyToSyncUseCase.Request)
                .map { getItemFileResponseReadyToSyncConverter.convert(it) }
                .collect { result -> _itemResponseFileReadyToSyncState.value = result }
        }
    }

    // Runs only for an existing regular file; otherwise nothing is launched and no state changes.
    fun syncSignature(name: String) {
        val file = File(name)
        if (file.exists() && file.isFile) {
            viewModelScope.launch {
                _syncSignatureState.value = UiResult.Loading
                syncSignatureUseCase.execute(SyncSignatureUseCase.Request(file))
                    .map { syncSignatureConverter.convert(it) }
                    .collect { result -> _syncSignatureState.value = result }
            }
        }
    }

    // A Success makes collectItemFileResponseUpdateResult query the next ready item file, which
    // continues the chain.
    fun updateItemResponseFile(itemResponseFile: ItemResponseFile) {
        viewModelScope.launch {
            _itemFileUpdateState.value = UiResult.Loading
            updateItemResponseFileUseCase.execute(UpdateItemResponseFileUseCase.Request(itemResponseFile))
                .map { updateItemResponseFileConverter.convert(it) }
                .collect { result -> _itemFileUpdateState.value = result }
        }
    }

    // A Success makes collectSignResponseUpdateResult query the next signature ready to sync.
    fun updateSignResponseFile(signResponse: SignResponse) {
        viewModelScope.launch {
            _updateSignResponseState.value = UiResult.Loading
            updateSignResponseUseCase.execute(UpdateSignResponseUseCase.Request(signResponse))
                .map { updateSignResponseConverter.convert(it) }
                .collect { result -> _updateSignResponseState.value = result }
        }
    }

    // A Success queries the next signature ready for bulk send.
    fun updateSignResponseFromBulk(signResponse: SignResponse) {
        viewModelScope.launch {
            _updateSignResponseBulkState.value = UiResult.Loading
            updateSignResponseAfterBulkSentUseCase.execute(UpdateSignResponseAfterBulkSentUseCase.Request(signResponse))
                .map { updateSignResponseAfterBulkSentConverter.convert(it) }
                .collect { result -> _updateSignResponseBulkState.value = result }
        }
    }

    // Offline, this publishes NO_UPDATE and returns false, which ends the update check before the
    // store is asked.
    fun checkInternetAndNotify(): Boolean {
        if (ConnectivityChecker.isConnected()) return true

        updateStatusLiveData.value = UpdatePriority.NO_UPDATE
        return false
    }

    // Its Success feeds collectSignResponseReadyToSendBulkResult.
    fun getSignatureReadyToSendBulk() {
        viewModelScope.launch {
            _signatureReadyToSendBulkState.value = UiResult.Loading
            getSignatureReadyToSendBulkUseCase.execute(GetSignatureReadyToSendBulkUseCase.Request)
                .map { getSignatureReadyToSendBulkConverter.convert(it) }
                .collect { result -> _signatureReadyToSendBulkState.value = result }
        }
    }

    // Its Success feeds collectSignResponseReadyToSyncResult, which uploads the file at signPath.
    fun getSignatureReadyToSync() {
        viewModelScope.launch {
            _signatureReadyToSyncState.value = UiResult.Loading
            getSignatureReadyToSyncUseCase.execute(GetSignatureReadyToSyncUseCase.Request)
                .map { getSignatureReadyToSyncConverter.convert(it) }
                .collect { result -> _signatureReadyToSyncState.value = result }
        }
    }

    // The filter uses the value passed to this call; the field keeps the same value for
    // restartSyncChecklist. Each emission that passes starts one more checklist query.
    fun observeInternetStatusForChecklistSyncInBackground(syncInBackground: Boolean) {
        checklistSyncInBackground = syncInBackground
        observeInternetBackgroundJob?.cancel()
        observeInternetBackgroundJob = viewModelScope.launch {
            ConnectivityChecker.getDebouncedState()
                .filter { isConnected -> isConnected && syncInBackground }
                .collect { getChecklistResponseReadyToSync() }
        }
    }

    /**
     * MainActivity's legacy sync of the completed checklists: while connected (and on Wi-Fi when
     * onlyWifi), the next checklist ready to sync is fetched and synced.
     */
    fun observeInternetForChecklistSync(onlyWifi: Boolean) {
        // hasWifi is read at each emission, not at this call. With onlyWifi true, a connection
        // without Wi-Fi triggers nothing.
        observeInternetBackgroundJob?.cancel()
        observeInternetBackgroundJob = viewModelScope.launch {
            ConnectivityChecker.getDebouncedState()
                .filter { isConnected -> isConnected && (!onlyWifi || ConnectivityChecker.hasWifi()) }
                .collect { getChecklistResponseReadyToSync() }
        }
    }

    // Cancelling the previous job keeps a single file-sync observer.
    fun observeInternetStatusToSyncFiles() {
        observeInternetSyncFilesJob?.cancel()
        observeInternetSyncFilesJob = viewModelScope.launch {
            // collectLatest cancels the block for a previous emission when a newer connectivity
            // value arrives. Here the block only launches work, so already-started fetches keep
            // running.
            // Off Wi-Fi, files sync only when forced for wifi-only users or allowed by config.
            ConnectivityChecker.getDebouncedState().collectLatest { isConnected ->
                if (isConnected && (ConnectivityChecker.hasWifi()
                            || (userPreferencesRepository.isSyncOnlyOnWifi && forceSyncMediaOnCellular)
                            || syncMediaOnCellularByConfig)) {
                    getItemResponseFileReadyToSync()
                    getSignatureReadyToSync()
                }
            }
        }
    }

    // A null response, such as data that is not a ChecklistResponse, starts no sync.
    fun syncChecklistIfPresent(checklistResponse: ChecklistResponse?) {
        if (checklistResponse != null) {
            syncChecklist(checklistResponse)
        }
    }

    // Only the item's localFile is used; a null path ends the chain for this item.
    fun syncItemResponseFileIfPresent(itemResponseFile: ItemResponseFile?) {
        if (itemResponseFile != null) {
            syncFileIfPresent(itemResponseFile.localFile)
        }
    }

    fun startItemResponseFileSync() {
        syncItemResponseFiles()
    }

    fun startSignatureBulkSync() {
        syncSignaturesBulk()
    }

    fun startSignatureSync() {
        syncSignatures()
    }

    // Its Success, through collectSignResponseUpdateBulkResult, queries the next signature for
    // bulk send.
    fun markSignResponseSentInBulk(signResponse: SignResponse) {
        updateSignResponseFromBulk(signResponse)
    }

    // Saves a copy carrying the stored name that the upload response gives for this signPath. That
    // save's Success queries the next signature.
    fun onSignatureFileSynced(syncFileResponse: SyncFileResponse, signResponse: SignResponse) {
        val fileName = signResponse.signPath
        updateSignResponseFile(
            signResponse.copy(storedName = syncFileResponse.findStoredName(fileName ?: ""))
        )
    }

    // Same pattern for item files: the saved copy carries the stored name for localFile, and its
    // Success queries the next item file.
    fun onItemResponseFileSynced(syncFileResponse: SyncFileResponse, itemResponseFile: ItemResponseFile) {
        val fileName = itemResponseFile.localFile
        updateItemResponseFile(
            itemResponseFile.copy(storedName = syncFileResponse.findStoredName(fileName ?: ""))
        )
    }

    // Launched in viewModelScope, so a ViewModel that is already cleared starts no service; a null
    // class starts nothing.
    fun startSyncService(activity: Activity, serviceClass: Class<*>?) {
        viewModelScope.launch {
            if (serviceClass != null) {
                activity.startService(Intent(activity, serviceClass))
            }
        }
    }

    // Suspends until the use-case flow completes, so the calling scope decides when the sync can
    // be cancelled.
    suspend fun executeSyncChecklist(checklistResponse: ChecklistResponse) {
        _syncChecklistState.value = UiResult.Loading
        syncChecklistUseCase.execute(SyncChecklistUseCase.Request(checklistResponse))
            .map { syncChecklistConverter.convert(it) }
            .collect { result -> _syncChecklistState.value = result }
    }

    // The next three functions only start the query; the collectors from init do the rest.
    fun syncItemResponseFiles() {
        getItemResponseFileReadyToSync()
    }

    fun syncSignaturesBulk() {
        getSignatureReadyToSendBulk()
    }

    fun syncSignatures() {
        getSignatureReadyToSync()
    }

    fun syncFilesIfAllowed() {
        // File uploads need a connection, and wifi when the user syncs only on wifi, while the
        // connectivity observer above checks only the connection.
        if (ConnectivityChecker.isConnected() && (!userPreferencesRepository.isSyncOnlyOnWifi || ConnectivityChecker.hasWifi())) {
            getItemResponseFileReadyToSync()
            getSignatureReadyToSync()
        }
    }

    // Offline, nothing is launched and no state is written, so neither Loading nor the retry path
    // is reached.
    fun getChecklistResponseReadyToSync() {
        if (ConnectivityChecker.isConnected()) {
            viewModelScope.launch {
                _checklistResponseReadyToSyncState.value = UiResult.Loading
                getChecklistResponseReadyToSyncUseCase.execute(GetChecklistResponseReadyToSyncUseCase.Request)
                    .map { getChecklistResponseReadyToSyncConverter.convert(it) }
                    .collect { result -> _checklistResponseReadyToSyncState.value = result }
            }
        }
    }

    // Writes into the same state as the query without an attempt, so the same collector handles
    // its Success and any further empty-list errors.
    fun getChecklistResponseReadyToSync(attempt: Int) {
        if (ConnectivityChecker.isConnected()) {
            viewModelScope.launch {
                _checklistResponseReadyToSyncState.value = UiResult.Loading
                getChecklistResponseReadyToSyncByAttemptUseCase.execute(
                    GetChecklistResponseReadyToSyncByAttemptUseCase.Request(attempt)
                )
                    .map { getChecklistResponseReadyToSyncByAttemptConverter.convert(it) }
                    .collect { result -> _checklistResponseReadyToSyncState.value = result }
            }
        }
    }

    fun syncChecklist(checklistResponse: ChecklistResponse) {
        // When enabled, the sync runs in its own IO scope so it is not cancelled with the ViewModel
        if (ioCoroutineScopeEnabled) {
            Log.i("SyncViewModel", "syncChecklist: coroutineScope.IO")
            // A new scope is made for each call. The result is written from an IO thread, which
            // MutableStateFlow allows.
            CoroutineScope(Dispatchers.IO).launch {
                executeSyncChecklist(checklistResponse)
            }
        } else {
            Log.i("SyncViewModel", "syncChecklist: viewModelScope")
            viewModelScope.launch {
                executeSyncChecklist(checklistResponse)
            }
        }
    }

    // Its collector sets syncFileInProgress from this state.
    fun syncFile(file: File) {
        viewModelScope.launch {
            _syncFileState.value = UiResult.Loading
            syncFileUseCase.execute(SyncFileUseCase.Request(file))
                .map { syncFileConverter.convert(it) }
                .collect { result -> _syncFileState.value = result }
        }
    }

    // Nothing reports the result of this clean-up; no state is written.
    fun cleanInSyncField() {
        viewModelScope.launch {
            cleanInSyncUseCase()
        }
    }

    // A Success reaches collectFetchInAppUpdateVersionsFlow, which requests the update with the
    // fetched versions.
    fun fetchInAppUpdateVersions() {
        viewModelScope.launch {
            _inAppUpdateVersionsState.value = UiResult.Loading
            fetchInAppUpdateVersionsUseCase.execute(FetchInAppUpdateVersionsUseCase.FetchRequest)
                .map { fetchInAppUpdateVersionsConverter.convert(it) }
                .collect { result ->
                    _inAppUpdateVersionsState.value = result
                }
        }
        collectFetchInAppUpdateVersionsFlow()
    }

    // The request carries the trigger stored by the last checkInAppUpdateFrom* call. A Success
    // holding an UpdatePriority then sets updateStatus.
    fun requestInAppUpdate(data: InAppUpdateVersions) {
        viewModelScope.launch {
            _requestInAppUpdateState.value = UiResult.Loading
            requestInAppUpdateUseCase.execute(
                RequestInAppUpdateUseCase.RequestParams(data, inAppUpdateTrigger)
            )
                .map { requestInAppUpdateConverter.convert(it) }
                .collect { result ->
                    _requestInAppUpdateState.value = result
                }
        }
        collectRequestInAppUpdateFlow()
    }

    // Each call adds a collector for the life of the ViewModel. Functions without a stored job do
    // not cancel an earlier collector, so calling one again would run its chained step twice for
    // each Success.
    fun collectSignResponseReadyToSendBulkResult() {
        viewModelScope.launch {
            signatureReadyToSendBulkState.collect { state ->
                if (state is UiResult.Success<*>) {
                    (state.data as? SignResponse)?.let { onSignatureReadyToSendBulk(it) }
                }
            }
        }
    }

    fun collectSignResponseReadyToSyncResult() {
        viewModelScope.launch {
            signatureReadyToSyncState.collect { state ->
                if (state is UiResult.Success<*>) {
                    (state.data as? SignResponse)?.let { onSignatureReadyToSync(it) }
                }
            }
        }
    }

    // Chains bulk sends: a saved bulk update queries the next bulk signature, and a query Success
    // that carries no SignResponse ends the loop.
    fun collectSignResponseUpdateBulkResult() {
        viewModelScope.launch {
            updateSignResponseBulkState.collect { state ->
                if (state is UiResult.Success<*>) {
                    getSignatureReadyToSendBulk()
                }
            }
        }
    }

    fun collectRequestInAppUpdateFlow() {
        // One collector at a time, so one Success sets the priority once.
        collectRequestInAppUpdateJob?.cancel()
        collectRequestInAppUpdateJob = viewModelScope.launch {
            requestInAppUpdateState.collect { state ->
                if (state is UiResult.Success<*>) {
                    (state.data as? UpdatePriority)?.let { onInAppUpdateRequested(it) }
                }
            }
        }
    }

    // syncFileInProgress is true exactly while syncFileState holds Loading.
    fun collectSyncResult() {
        viewModelScope.launch {
            syncFileState.collect { state ->
                syncFileInProgress = state is UiResult.Loading
            }
        }
    }

    // A saved signature update starts the next query, so signatures upload one after another.
    fun collectSignResponseUpdateResult() {
        viewModelScope.launch {
            updateSignResponseState.collect { state ->
                if (state is UiResult.Success<*>) {
                    getSignatureReadyToSync()
                }
            }
        }
    }

    // Shares syncSignatureInProgress with the single-signature collector below.
    fun collectSyncSignatureBulkResult() {
        viewModelScope.launch {
            syncSignatureBulkState.collect { state ->
                syncSignatureInProgress = state is UiResult.Loading
            }
        }
    }

    fun collectSyncSignatureResult() {
        viewModelScope.launch {
            syncSignatureState.collect { state ->
                syncSignatureInProgress = state is UiResult.Loading
            }
        }
    }

    // Data that is not an ItemResponseFile, including null, becomes null and starts no upload.
    fun collectItemFileResponseReadyToSyncResult() {
        viewModelScope.launch {
            itemResponseFileReadyToSyncState.collect { state ->
                if (state is UiResult.Success<*>) {
                    syncItemResponseFileIfPresent(state.data as? ItemResponseFile)
                }
            }
        }
    }

    // A saved item file update starts the next query, so item files upload one after another.
    fun collectItemFileResponseUpdateResult() {
        viewModelScope.launch {
            itemFileUpdateState.collect { state ->
                if (state is UiResult.Success<*>) {
                    getItemResponseFileReadyToSync()
                }
            }
        }
    }

    // An Error runs the suspend retry handler inside this collector, so the next state waits for
    // it; Loading and Empty are ignored.
    fun collectChecklistResponseReadyToSyncResult() {
        viewModelScope.launch {
            checklistResponseReadyToSyncState.collect { state ->
                when (state) {
                    is UiResult.Success<*> -> syncChecklistIfPresent(state.data as? ChecklistResponse)
                    is UiResult.Error -> handleChecklistResponseReadyToSyncError(state)
                    else -> Unit
                }
            }
        }
    }

    fun collectFetchInAppUpdateVersionsFlow() {
        // One collector at a time, so one Success requests the update once.
        collectFetchInAppUpdateVersionsJob?.cancel()
        collectFetchInAppUpdateVersionsJob = viewModelScope.launch {
            inAppUpdateVersionsState.collect { state ->
                if (state is UiResult.Success<*>) {
                    (state.data as? InAppUpdateVersions)?.let { onInAppUpdateVersionsFetched(it) }
                }
            }
        }
    }

    // Not started in init. Each check function calls it after launching the check, which replaces
    // the previous collector.
    fun collectCheckInAppUpdateFlow() {
        collectCheckInAppUpdateJob?.cancel()
        collectCheckInAppUpdateJob = viewModelScope.launch {
            inAppUpdateProgressState.collect { state ->
                if (state is UiResult.Success<*>) {
                    // The comparison holds only for a Boolean true; null or any other value is
                    // handled as no update.
                    handleUpdateAvailability(state.data == true)
                }
            }
        }
    }

    // Offline, checkInternetAndNotify has already published NO_UPDATE. Otherwise this stores
    // FROM_MAIN for the later request, runs the store check into _inAppUpdateProgressState and
    // then starts its collector.
    fun checkInAppUpdateFromMain() {
        if (!checkInternetAndNotify()) return
        inAppUpdateTrigger = InAppUpdateCheckTrigger.FROM_MAIN
        viewModelScope.launch {
            _inAppUpdateProgressState.value = UiResult.Loading
            checkUpdateAvailabilityOnStoreUseCase.execute(CheckUpdateAvailabilityOnStoreUseCase.CheckRequest)
                .map { checkUpdateAvailabilityOnStoreConverter.convert(it) }
                .collect { result ->
                    _inAppUpdateProgressState.value = result
                }
        }
        collectCheckInAppUpdateFlow()
    }

    // Unlike checkInAppUpdateFromMain, this sets NO_UPDATE once more after the offline check, and
    // it stores FROM_SYNC.
    fun checkInAppUpdateFromSync() {
        if (!checkInternetAndNotify()) {
            setUpdatePriority(UpdatePriority.NO_UPDATE)
            return
        }
        inAppUpdateTrigger = InAppUpdateCheckTrigger.FROM_SYNC
        viewModelScope.launch {
            _inAppUpdateProgressState.value = UiResult.Loading
            checkUpdateAvailabilityOnStoreUseCase.execute(CheckUpdateAvailabilityOnStoreUseCase.CheckRequest)
                .map { checkUpdateAvailabilityOnStoreConverter.convert(it) }
                .collect { result ->
                    _inAppUpdateProgressState.value = result
                }
        }
        collectCheckInAppUpdateFlow()
    }

    // Same steps and the same FROM_SYNC trigger as checkInAppUpdateFromSync.
    fun checkInAppUpdateFromSyncAll() {
        if (!checkInternetAndNotify()) {
            setUpdatePriority(UpdatePriority.NO_UPDATE)
            return
        }
        inAppUpdateTrigger = InAppUpdateCheckTrigger.FROM_SYNC
        viewModelScope.launch {
            _inAppUpdateProgressState.value = UiResult.Loading
            checkUpdateAvailabilityOnStoreUseCase.execute(CheckUpdateAvailabilityOnStoreUseCase.CheckRequest)
                .map { checkUpdateAvailabilityOnStoreConverter.convert(it) }
                .collect { result ->
                    _inAppUpdateProgressState.value = result
                }
        }
        collectCheckInAppUpdateFlow()

    }

    // Same steps as checkInAppUpdateFromMain, with FROM_UPDATE_DATA as the trigger passed on to
    // the update request.
    fun checkInAppUpdateFromUpdateData() {
        if (!checkInternetAndNotify()) return
        inAppUpdateTrigger = InAppUpdateCheckTrigger.FROM_UPDATE_DATA
        viewModelScope.launch {
            _inAppUpdateProgressState.value = UiResult.Loading
            checkUpdateAvailabilityOnStoreUseCase.execute(CheckUpdateAvailabilityOnStoreUseCase.CheckRequest)
                .map { checkUpdateAvailabilityOnStoreConverter.convert(it) }
                .collect { result ->
                    _inAppUpdateProgressState.value = result
                }
        }
        collectCheckInAppUpdateFlow()
    }

}
