/*
 * Loads started-on-web checklists page by page through the use case and converter, and merges
 * every non-empty page into one growing Success state that the screen observes as a StateFlow. The
 * loader and applyUiState share the paging fields reachedEnd, currentPage and checklists.
 * resetPaging must run before a reload so that it starts again at page one. Connectivity is
 * checked before each request and is also observed from init: losing it shows Offline, and
 * regaining it while Offline runs the TryAgain path. Screen events come in through handleEvent.
 */
package checklist.startedonweb.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.WebChecklistAnalytics
import checklist.startedonweb.domain.GetStartedOnWebChecklistsConverter
import checklist.startedonweb.domain.GetStartedOnWebChecklistsUseCase
import checklist.startedonweb.presentation.event.StartedOnWebEvent
import checklist.startedonweb.presentation.state.ChecklistPage
import checklist.startedonweb.presentation.state.StartedOnWebUiState
import location3.ConnectivityChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.OnWebChecklist

internal class StartedOnWebViewModel(
    private val analyticsFirebaseService: WebChecklistAnalytics,
    private val getStartedOnWebChecklistsUseCase: GetStartedOnWebChecklistsUseCase,
    private val getStartedOnWebChecklistsConverter: GetStartedOnWebChecklistsConverter
): ViewModel() {

    /**
     * Set once an empty page arrives; from then on applyUiState ignores every state, errors
     * included, until resetPaging clears it.
     */
    private var reachedEnd = false

    private val internetStatus: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private var pageSize = 1000
    /**
     * One-based number of the next page to request; it advances only after a non-empty Success
     * page is merged.
     */
    private var currentPage = 1
    /**
     * Items loaded since the last reset; each published state gets a toList snapshot, so the UI
     * never holds this mutable list.
     */
    private var checklists: MutableList<OnWebChecklist> = mutableListOf()

    private val uiState = MutableStateFlow<StartedOnWebUiState>(StartedOnWebUiState.Loading)

    private val dialogVisible = MutableStateFlow(false)


    init {
        observeInternetStatus()
    }

    private fun resetPaging() {
        reachedEnd = false
        currentPage = 1
        checklists = mutableListOf()
    }

    // Accumulates loaded pages; an empty page marks the end of the list.
    private fun applyUiState(uiState: StartedOnWebUiState) {
        if (reachedEnd) return

        when (uiState) {
            is StartedOnWebUiState.Success -> {
                // For example, if pages 1 and 2 bring 5 items each and page 3 is empty, the
                // published Success holds 10 items with hasNext false.
                if (uiState.page.checklists.isEmpty()) {
                    reachedEnd = true
                    this.uiState.value = StartedOnWebUiState.Success(
                        ChecklistPage(
                            hasNext = false,
                            checklists = checklists.toList()
                        )
                    )
                    return
                }
                checklists.addAll(uiState.page.checklists)

                this.uiState.value = StartedOnWebUiState.Success(
                    ChecklistPage(
                        hasNext = true,
                        checklists = checklists.toList()
                    )
                )
                // Incremented after publishing, so the next LoadChecklists asks for the following
                // page: after page 1 succeeds, currentPage is 2.
                currentPage++
            }
            else -> {
                // Any other state replaces what is shown but keeps the merged items and the page
                // counter.
                this.uiState.value = uiState
            }
        }
    }


    private fun getStartedOnWebChecklistsByPage() {
        // When offline, no request is made; paging is reset and Offline is shown instead.
        if (!ConnectivityChecker.isConnected()) {
            showOfflineState()
            return
        }

        viewModelScope.launch {
            // currentPage is read on each emission, not captured at launch, so the first-page
            // check uses its value at collect time.
            getStartedOnWebChecklistsUseCase.execute(GetStartedOnWebChecklistsUseCase.Params(currentPage, pageSize))
                .map { getStartedOnWebChecklistsConverter.convert(it) }
                .collect { uiState ->
                    if (isEmptyFirstPage(currentPage, uiState)) {
                        // An empty first page means there are no checklists at all, so Empty is
                        // shown instead of an empty Success, and reachedEnd stays false.
                        this@StartedOnWebViewModel.uiState.value = StartedOnWebUiState.Empty
                    } else {
                        applyUiState(uiState)
                    }
                }
        }
    }

    private fun isEmptyFirstPage(page: Int, uiState: StartedOnWebUiState): Boolean {
        return page == 1 && uiState is StartedOnWebUiState.Success && uiState.page.checklists.isEmpty()
    }


    private fun observeInternetStatus() {
        viewModelScope.launch(Dispatchers.Main) {
            // collectLatest drops handling of an older emission when a new one arrives; each
            // emission re-reads isConnected rather than using the emitted value.
            ConnectivityChecker.getDebouncedState().collectLatest {
                if(!ConnectivityChecker.isConnected()) {
                    showOfflineState()
                }
                // Reloads only when the screen currently shows Offline, so a list that is already
                // loaded is not fetched again.
                if(ConnectivityChecker.isConnected() && getUiState().value is StartedOnWebUiState.Offline) {
                    handleEvent(StartedOnWebEvent.TryAgain)
                }
            }
        }
    }

    private fun onStartedOnWebMenuButtonClicked() {
        // The event reads the session (Room, no main-thread queries): off the main thread, as ScheduleViewModel logs.
        viewModelScope.launch(Dispatchers.IO) {
            analyticsFirebaseService.startedOnWebButtonClicked()
        }
    }

    private fun onTryAgainClick() {
        viewModelScope.launch {
            if (ConnectivityChecker.isConnected()) {
                // Loading is shown first, then paging is reset, so the reload starts at page 1
                // with no old items.
                uiState.value = StartedOnWebUiState.Loading
                resetPaging()
                getStartedOnWebChecklistsByPage()
            } else {
                // Hide the offline view briefly so the retry is noticeable, then show it again.
                uiState.value = StartedOnWebUiState.Offline(visible = false)
                delay(2000)
                uiState.value = StartedOnWebUiState.Offline(visible = true)
            }
        }
    }

    private fun showOfflineState() {
        // Clearing paging here makes the next load after reconnecting start from page 1.
        resetPaging()
        uiState.value = StartedOnWebUiState.Offline(visible = true)
    }

    fun handleEvent(event: StartedOnWebEvent) {
        if (event == StartedOnWebEvent.ShowOffline) {
            showOfflineState()
        } else if (event == StartedOnWebEvent.MenuButtonClicked) {
            onStartedOnWebMenuButtonClicked()
        } else if (event == StartedOnWebEvent.LoadChecklists) {
            getStartedOnWebChecklistsByPage()
        } else if (event == StartedOnWebEvent.TryAgain) {
            onTryAgainClick()
        } else if (event == StartedOnWebEvent.Unknown) {
        }
    }

    fun getDialogVisibleState(): StateFlow<Boolean> {
        return dialogVisible.asStateFlow()
    }

    fun getUiState(): StateFlow<StartedOnWebUiState> {
        return uiState.asStateFlow()
    }

    fun getInternetStatus(): StateFlow<Boolean> {
        return internetStatus.asStateFlow()
    }

    fun setShowChecklistOnWebDialog(value: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {

            // When true, the completion event runs on IO first, then paging resets and the list
            // reloads from page 1.
            if(value) {
                withContext(Dispatchers.IO) { analyticsFirebaseService.startedOnWebChecklistCompleted() } // reads the session's Room database: off the main thread
                resetPaging()
                handleEvent(StartedOnWebEvent.LoadChecklists)
            }

            // Set for both true and false without waiting for the reload, because LoadChecklists
            // launches its own coroutine.
            dialogVisible.value = value
        }
    }
}
