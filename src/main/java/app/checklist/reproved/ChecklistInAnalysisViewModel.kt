/*
 * Drives a screen listing checklists in analysis. It loads them through an interactor, filters
 * them by a search query, and turns each result into a loading, success, empty or error state held
 * in a StateFlow. One-off signals go through a Channel exposed as a flow: opening a web view, the
 * start of a refetch and the end of a refetch. Loading is driven by network status, so every
 * connected emission fetches the list again and a disconnect shows the error state.
 */
package app.checklist.reproved

import app.search.state.SearchEvent
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.kotlin.utils.network.NetworkManager
import app.checklist.evaluation.ChecklistAnalysisEntity
import event.ChecklistEvent
import checklist.analysis.interactor.FilterChecklistAnalysisInteractor
import checklist.analysis.interactor.GetChecklistAnalysisInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import data.summary.toSummaries
import ui.checklist.ChecklistAnalysisListUiModel
import uistate.ChecklistUiState
import app.checklist.navigation.ApplyUrlProvider

class ChecklistInAnalysisViewModel(
    private val getChecklistAnalysisInteractor: GetChecklistAnalysisInteractor,
    private val filterChecklistAnalysisInteractor: FilterChecklistAnalysisInteractor,
    private val getWebViewUrlInteractor: ApplyUrlProvider,
    private val networkManager: NetworkManager
) : ViewModel() {

    /**
     * Channel() is a rendezvous channel, so send suspends until the UI collects, which is why
     * every send runs inside a coroutine.
     */
    private val eventChannel = Channel<ChecklistEvent>()
    val eventFlow: Flow<ChecklistEvent> = eventChannel.receiveAsFlow()

    private val mutableState = MutableStateFlow<ChecklistUiState>(
        ChecklistUiState.ChecklistUiStateLoading
    )

    /**
     * WhileSubscribed with no timeout stops sharing as soon as the last subscriber leaves, and
     * subscribers see the loading state until the first value arrives.
     */
    val uiState: StateFlow<ChecklistUiState> = mutableState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        ChecklistUiState.ChecklistUiStateLoading
    )

    /**
     * Keeps only the latest filter coroutine so that search can cancel it before starting another.
     */
    private var searchJob: Job? = null

    init {
        // No fetch starts here directly; the first load waits for the network flow to report a
        // connection.
        observeNetworkAndFetchData()
    }

    fun onAction(event: SearchEvent) {
        when (event) {
            is SearchEvent.Dismiss -> fetchData(refetchData = true)
            is SearchEvent.Search -> search(event.query)
            is SearchEvent.OpenWebView -> openWebView(event.uuid)
        }
    }

    /**
     * Called with refetchData true when the search is dismissed, and with false on connection and
     * on a blank query.
     */
    private fun fetchData(refetchData: Boolean = false) {
        viewModelScope.launch {
            getChecklistAnalysisInteractor.getChecklistAnalysis()
                .onStart {
                    // A refetch signals through an event instead of replacing the screen with the loading state
                    if (!refetchData) {
                        mutableState.value = ChecklistUiState.ChecklistUiStateLoading
                    } else {
                        eventChannel.send(ChecklistEvent.FetchDataEvent)
                    }
                }
                .map { checklistResult -> mapToUiModel(checklistResult) }
                .catch { throwable -> showErrorState(throwable) }
                .onCompletion {
                    // onCompletion runs after success, failure or cancellation, so a refetch
                    // always ends by sending ShowErrorEvent, whatever the outcome.
                    if (refetchData) {
                        eventChannel.send(ChecklistEvent.ShowErrorEvent)
                    }
                }
                .collect { checklistsReprovedUiModel ->
                    updateViewStateForResult(checklistsReprovedUiModel)
                }
        }
    }

    private fun openWebView(uuid: String) {
        // The URL is built for the given uuid with isAnalyzing fixed to true.
        val url = getWebViewUrlInteractor.buildApplyUrl(
            isAnalyzing = true,
            uuid = uuid
        )
        viewModelScope.launch {
            eventChannel.send(ChecklistEvent.OpenWebViewEvent(url = url))
        }
    }

    private fun search(query: String) {
        searchJob?.cancel()
        // A blank query, such as "  ", reloads the full list and shows the loading state instead
        // of filtering.
        if (query.isBlank()) {
            fetchData(refetchData = false)
        } else {
            // Only this filter coroutine is tracked; fetches launched by fetchData are not
            // cancelled by a later search.
            searchJob = viewModelScope.launch {
                filterChecklistAnalysisInteractor.filter(query)
                    .map { checklistResult -> mapToUiModel(checklistResult) }
                    .onStart { mutableState.value = ChecklistUiState.ChecklistUiStateLoading }
                    .catch { throwable -> showErrorState(throwable) }
                    .collect { checklistsReprovedUiModel ->
                        updateViewStateForResult(checklistsReprovedUiModel)
                    }
            }
        }
    }

    private fun observeNetworkAndFetchData() {
        viewModelScope.launch {
            networkManager
                .observeNetworkStatus()
                .collect { isConnected ->
                    if (isConnected) {
                        fetchData(refetchData = false)
                    } else {
                        mutableState.value = ChecklistUiState.ChecklistUiStateError
                    }
                }
        }
    }

    private fun mapToUiModel(checklistReproved: ChecklistAnalysisEntity): ChecklistAnalysisListUiModel {
        return checklistReproved.toSummaries()
    }

    private fun updateViewStateForResult(checklistInfoUiModelList: ChecklistAnalysisListUiModel) {
        // A result whose checklists list is empty becomes the empty state, not a success with zero
        // items.
        mutableState.value = if (checklistInfoUiModelList.checklists.isNotEmpty()) {
            ChecklistUiState.ChecklistUiStateSuccess(checklistInfoUiModelList)
        } else {
            ChecklistUiState.ChecklistUiStateEmpty
        }
    }

    private fun showErrorState(throwable: Throwable) {
        // Logs the throwable and replaces whatever was shown with the error state; because catch
        // ends the flow, no later results follow for that request.
        Log.e("ChecklistReprovedScreenViewModel", "Error: $throwable", throwable)
        mutableState.value = ChecklistUiState.ChecklistUiStateError
    }
}
