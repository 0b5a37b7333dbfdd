/*
 * Base ViewModel for sync screens. Subclasses supply use-case flows of Outcome and the reaction
 * hooks, and this class turns those flows into UiResult state through the four injected
 * converters. Each public observe* method launches a collector in viewModelScope over a flow the
 * caller supplies, skips Loading and Empty, and hands Success data to an abstract hook; most of
 * them ignore errors. Two fields carry state between collectors: observeItemResponseFile and
 * observeSignResponseFiles store their latest Success, and the two upload observers later pair
 * each uploaded file with it, so those two observers must see a Success first. The three
 * update-check observers keep their Job and stop after the first Success or error, and an error
 * sets NO_UPDATE.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.domain.entity.inappupdate.InAppUpdateVersions
import core.result.Outcome
import core.OutcomeConverter
import app.sync.model.SyncFileResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.checklist.item.ChecklistResponse
import app.checklist.item.ItemResponseFile
import app.checklist.item.SignResponse
import app.sync2.UpdatePriority
import ui.result.UiResult

/**
 * Each converter maps the Outcome of one abstract flow to a UiResult. They are used, in
 * constructor order, by dispatchSyncSignature, dispatchSyncChecklist, fetchInAppUpdateVersions and
 * getChecklistResponseReadyToSync.
 */
abstract class SyncViewModel(
    private val syncSignatureConverter: OutcomeConverter<Boolean>,
    private val syncChecklistConverter: OutcomeConverter<Boolean>,
    private val inAppUpdateVersionsConverter: OutcomeConverter<InAppUpdateVersions>,
    private val checklistResponseConverter: OutcomeConverter<ChecklistResponse>
) : ViewModel() {

    /**
     * Only getChecklistResponseReadyToSync writes this, so collectors see Empty until its first
     * converted result arrives.
     */
    private val _checklistResponseReadyToSyncState: MutableStateFlow<UiResult<ChecklistResponse>> = MutableStateFlow(UiResult.Empty)
    val checklistResponseReadyToSyncState: StateFlow<UiResult<ChecklistResponse>> get() = _checklistResponseReadyToSyncState

    /**
     * Holds the latest Success from observeItemResponseFile for observeItemResponseFileUpload.
     * Errors never overwrite it, so after a failure it still holds the previous item.
     */
    private val _itemResponseFile: MutableStateFlow<UiResult<ItemResponseFile>> = MutableStateFlow(UiResult.Empty)

    /**
     * Receives every converted versions result from fetchInAppUpdateVersions, starting from Empty.
     */
    private val _inAppUpdateVersions: MutableStateFlow<UiResult<InAppUpdateVersions>> = MutableStateFlow(UiResult.Empty)

    /**
     * Set on Success by observeSignResponseFiles and read by observeSignResponseFileUpload. It is
     * also exposed read-only as signatureReadyToSyncState.
     */
    private val _signResponseReadyToSyncState: MutableStateFlow<UiResult<SignResponse>> = MutableStateFlow(UiResult.Empty)
    val signatureReadyToSyncState: StateFlow<UiResult<SignResponse>> get() = _signResponseReadyToSyncState

    /**
     * Receives every converted result of dispatchSyncSignature. If two dispatches run at once, the
     * last write wins.
     */
    private val _signatureSyncState = MutableStateFlow<UiResult<Boolean>>(UiResult.Empty)
    val signatureSyncState: StateFlow<UiResult<Boolean>> get() = _signatureSyncState

    // Jobs of the update checks; each one is cancelled after its first final result
    var updateCheckJob: Job? = null
    var inAppUpdateVersionsJob: Job? = null
    var updatePriorityJob: Job? = null

    /**
     * Each dispatcher below calls its matching function once per dispatch, so a subclass may
     * return a fresh flow each time.
     */
    protected abstract fun syncSignatureOutcome(): Flow<Outcome<Boolean>>
    protected abstract fun syncChecklistOutcome(): Flow<Outcome<Boolean>>
    protected abstract fun inAppUpdateVersionsOutcome(): Flow<Outcome<InAppUpdateVersions>>
    protected abstract fun checklistResponseReadyToSyncOutcome(): Flow<Outcome<ChecklistResponse>>

    /**
     * The three update-check observers call this with NO_UPDATE when their source reports an
     * error, so the update flow still reaches a final priority.
     */
    abstract fun setUpdatePriority(priority: UpdatePriority)
    abstract fun onChecklistResponseReadyToSync(checklistResponse: ChecklistResponse)
    abstract fun onItemResponseFile(itemResponseFile: ItemResponseFile)
    abstract fun onItemResponseFileUpdated()
    abstract fun onChecklistSynced()
    abstract fun onSignatureSynced()
    abstract fun updateItemResponseWithFile(fileResponse: SyncFileResponse, itemResponseFile: ItemResponseFile)
    abstract fun onSignResponseUpdated(signResponse: SignResponse)
    abstract fun updateSignResponseWithFile(fileResponse: SyncFileResponse, signResponse: SignResponse)

    /**
     * These hooks run inside the collectors. The error handler is suspend, so its collector waits
     * for it before taking the next value.
     */
    protected abstract fun handleUpdateCheck(result: Boolean)
    protected abstract suspend fun handleChecklistResponseError(error: UiResult.UiResultError<*>)
    protected abstract fun handleInAppUpdateVersions(versions: InAppUpdateVersions)
    protected abstract fun handleUpdatePriority(priority: UpdatePriority)
    protected abstract fun handleSignResponse(signResponse: SignResponse)
    protected abstract fun handleSignResponseFiles(signResponse: SignResponse)

    /**
     * Each call launches another collector that writes into the same state until its flow
     * completes.
     */
    fun dispatchSyncSignature() {
        viewModelScope.launch {
            syncSignatureOutcome()
                .map { syncSignatureConverter.convert(it) }
                .collect { _signatureSyncState.value = it }
        }
    }

    /**
     * A Success goes to handleUpdateCheck and an error becomes NO_UPDATE. In both cases the
     * collector cancels its own job, so later emissions are ignored.
     */
    fun observeUpdateCheck(results: Flow<UiResult<Boolean>>) {
        updateCheckJob = viewModelScope.launch {
            results.collect { result ->
                when (result) {
                    is UiResult.Loading, is UiResult.Empty -> Unit
                    is UiResult.Success -> {
                        handleUpdateCheck(result.data)
                        // Cancelling from inside collect takes effect at the next suspension
                        // point, so the handler that has just run is not interrupted.
                        updateCheckJob?.cancel()
                    }
                    is UiResult.UiResultError -> {
                        setUpdatePriority(UpdatePriority.NO_UPDATE)
                        updateCheckJob?.cancel()
                    }
                }
            }
        }
    }

    /**
     * This job is not stored, so the collector runs until the ViewModel is cleared. Loading and
     * Empty fall into the else branch.
     */
    fun observeChecklistResponseReadyToSync(results: Flow<UiResult<ChecklistResponse>>) {
        viewModelScope.launch {
            results.collect { result ->
                when (result) {
                    is UiResult.Success -> onChecklistResponseReadyToSync(result.data)
                    is UiResult.UiResultError -> handleChecklistResponseError(result)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Same stop-after-first-result pattern as observeUpdateCheck, applied to the fetched versions.
     */
    fun observeInAppUpdateVersions(results: Flow<UiResult<InAppUpdateVersions>>) {
        inAppUpdateVersionsJob = viewModelScope.launch {
            results.collect { result ->
                when (result) {
                    is UiResult.Loading, is UiResult.Empty -> Unit
                    is UiResult.Success -> {
                        handleInAppUpdateVersions(result.data)
                        inAppUpdateVersionsJob?.cancel()
                    }
                    is UiResult.UiResultError -> {
                        setUpdatePriority(UpdatePriority.NO_UPDATE)
                        inAppUpdateVersionsJob?.cancel()
                    }
                }
            }
        }
    }

    fun observeItemResponseFile(results: Flow<UiResult<ItemResponseFile>>) {
        viewModelScope.launch {
            results.collect { result ->
                when (result) {
                    is UiResult.Loading, is UiResult.Empty -> Unit
                    is UiResult.Success -> {
                        // The item is stored before the hook runs, so an upload that the hook
                        // starts can find it in observeItemResponseFileUpload.
                        _itemResponseFile.value = result
                        onItemResponseFile(result.data)
                    }
                    is UiResult.UiResultError -> Unit
                }
            }
        }
    }

    /**
     * Only the kind of result matters here; the Success data is not read.
     */
    fun observeItemResponseFileUpdate(results: Flow<UiResult<*>>) {
        viewModelScope.launch {
            results.collect { result ->
                when (result) {
                    is UiResult.Loading, is UiResult.Empty -> Unit
                    is UiResult.Success -> onItemResponseFileUpdated()
                    is UiResult.UiResultError -> Unit
                }
            }
        }
    }

    /**
     * Same stop-after-first-result pattern, for a priority that comes from elsewhere.
     */
    fun observeUpdatePriority(results: Flow<UiResult<UpdatePriority>>) {
        updatePriorityJob = viewModelScope.launch {
            results.collect { result ->
                when (result) {
                    is UiResult.Loading, is UiResult.Empty -> Unit
                    is UiResult.Success -> {
                        handleUpdatePriority(result.data)
                        updatePriorityJob?.cancel()
                    }
                    is UiResult.UiResultError -> {
                        setUpdatePriority(UpdatePriority.NO_UPDATE)
                        updatePriorityJob?.cancel()
                    }
                }
            }
        }
    }

    fun observeSignResponse(results: Flow<UiResult<SignResponse>>) {
        viewModelScope.launch {
            results.collect { result ->
                when (result) {
                    is UiResult.Loading, is UiResult.Empty -> Unit
                    is UiResult.Success -> handleSignResponse(result.data)
                    is UiResult.UiResultError -> Unit
                }
            }
        }
    }

    fun observeSignResponseFiles(results: Flow<UiResult<SignResponse>>) {
        viewModelScope.launch {
            results.collect { result ->
                when (result) {
                    is UiResult.Loading, is UiResult.Empty -> Unit
                    is UiResult.Success -> {
                        // The sign response is stored before the hook, for the same reason as in
                        // observeItemResponseFile: the upload observer reads it.
                        _signResponseReadyToSyncState.value = result
                        handleSignResponseFiles(result.data)
                    }
                    is UiResult.UiResultError -> Unit
                }
            }
        }
    }

    /**
     * Reports only completion; the Success data is not read.
     */
    fun observeChecklistSync(results: Flow<UiResult<*>>) {
        viewModelScope.launch {
            results.collect { result ->
                when (result) {
                    is UiResult.Loading, is UiResult.Empty -> Unit
                    is UiResult.Success -> onChecklistSynced()
                    is UiResult.UiResultError -> Unit
                }
            }
        }
    }

    fun observeSignatureSync(results: Flow<UiResult<*>>) {
        viewModelScope.launch {
            results.collect { result ->
                when (result) {
                    is UiResult.Loading, is UiResult.Empty -> Unit
                    is UiResult.Success -> onSignatureSynced()
                    is UiResult.UiResultError -> Unit
                }
            }
        }
    }

    // Pairs each uploaded file with the item response file currently held, if any
    fun observeItemResponseFileUpload(results: Flow<UiResult<SyncFileResponse>>) {
        viewModelScope.launch {
            results.collect { result ->
                when (result) {
                    is UiResult.Loading, is UiResult.Empty -> Unit
                    is UiResult.Success -> {
                        // For example, with Success(item A) held, an upload Success calls
                        // updateItemResponseWithFile(upload, A); with Empty held, the upload
                        // result is dropped.
                        val value = _itemResponseFile.value
                        if (value is UiResult.Success) {
                            updateItemResponseWithFile(result.data, value.data)
                        }
                    }
                    is UiResult.UiResultError -> Unit
                }
            }
        }
    }

    /**
     * The updated sign response goes to the hook; errors are ignored.
     */
    fun observeSignResponseUpdate(results: Flow<UiResult<SignResponse>>) {
        viewModelScope.launch {
            results.collect { result ->
                when (result) {
                    is UiResult.Loading, is UiResult.Empty -> Unit
                    is UiResult.Success -> onSignResponseUpdated(result.data)
                    is UiResult.UiResultError -> Unit
                }
            }
        }
    }

    // Pairs each uploaded file with the sign response currently held, if any
    fun observeSignResponseFileUpload(results: Flow<UiResult<SyncFileResponse>>) {
        viewModelScope.launch {
            results.collect { result ->
                when (result) {
                    is UiResult.Loading, is UiResult.Empty -> Unit
                    is UiResult.Success -> {
                        // Works like the item upload pairing: the upload is dropped unless a
                        // SignResponse Success is held.
                        val value = _signResponseReadyToSyncState.value
                        if (value is UiResult.Success) {
                            updateSignResponseWithFile(result.data, value.data)
                        }
                    }
                    is UiResult.UiResultError -> Unit
                }
            }
        }
    }

    /**
     * Unlike the other dispatchers, this writes no state. The mapped flow does nothing until the
     * caller collects it.
     */
    fun dispatchSyncChecklist(): Flow<UiResult<Boolean>> =
        syncChecklistOutcome().map { syncChecklistConverter.convert(it) }

    /**
     * Converts each versions Outcome and stores it; the job is not kept.
     */
    fun fetchInAppUpdateVersions() {
        viewModelScope.launch {
            inAppUpdateVersionsOutcome()
                .map { inAppUpdateVersionsConverter.convert(it) }
                .collect { _inAppUpdateVersions.value = it }
        }
    }

    /**
     * Each call adds a collector that writes into checklistResponseReadyToSyncState.
     */
    fun getChecklistResponseReadyToSync() {
        viewModelScope.launch {
            checklistResponseReadyToSyncOutcome()
                .map { checklistResponseConverter.convert(it) }
                .collect { _checklistResponseReadyToSyncState.value = it }
        }
    }
}
