/*
 * Drives a screen of reproved checklists by turning interactor flows into one ViewState stream
 * plus one-off ViewEvents. Loading starts in init from the network observer, which fetches on each
 * connected emission and shows Error otherwise. The UI passes SearchOutcome values to onAction,
 * which refetches, filters by query, builds a web view URL or forwards a reason. Data paths map
 * entities through toUiModel and end in updateViewStateForResult, and failures go through
 * logError.
 */
package app.checklist.reproved

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checklist.event.ViewEvent
import app.checklist.evaluation.ChecklistAnalysisEntity
import checklist.reproved.interactor.FilterChecklistReprovedInteractor
import checklist.reproved.interactor.GetChecklistReprovedInteractor
import app.checklist.navigation.ApplyUrlProvider
import app.checklist.state.ViewState
import app.search.state.SearchOutcome
import br.com.rz2.checklistfacil.kotlin.utils.network.NetworkManager
import data.summary.toSummaries
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ui.checklist.ChecklistAnalysisListUiModel

class ChecklistReprovedScreenViewModel(
    private val getChecklistReprovedInteractor: GetChecklistReprovedInteractor,
    private val filterChecklistReprovedInteractor: FilterChecklistReprovedInteractor,
    private val getWebViewUrlInteractor: ApplyUrlProvider,
    private val networkManager: NetworkManager,
) : ViewModel() {
    /**
     * Events use a channel so each one reaches a single collector once, unlike the state flow
     * below, which replays its value; send suspends until eventFlow is collected.
     */
    private val eventChannel = Channel<ViewEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Starts as Loading so the screen shows progress before the first network status arrives.
     */
    private val mutableViewState = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState: StateFlow<ViewState> = mutableViewState

    /**
     * Kept so that a newer query can cancel the previous filter collection.
     */
    private var searchJob: Job? = null

    init {
        observeNetworkAndFetchData()
    }

    private fun fetchData(fetchFromRemote: Boolean = false) {
        viewModelScope.launch {
            getChecklistReprovedInteractor.invoke()
                .onStart {
                    // A plain fetch replaces the screen with Loading, while a remote refresh keeps
                    // the current content and sends a loading overlay event instead.
                    if (!fetchFromRemote) {
                        mutableViewState.value = ViewState.Loading
                    } else {
                        eventChannel.send(ViewEvent.ShowLoading)
                    }
                }
                .map(::toUiModel)
                .catch { logError(it) }
                .onCompletion {
                    // Runs downstream of catch, so HideLoading is sent whether the data loaded or
                    // the error was caught.
                    if (fetchFromRemote) eventChannel.send(ViewEvent.HideLoading)
                }
                .collect(::updateViewStateForResult)
        }
    }

    private fun logError(throwable: Throwable) {
        Log.e("ChecklistReprovedScreenViewModel", "Error: $throwable", throwable)
        mutableViewState.value = ViewState.Error
    }

    private fun handleOpenWebView(uuid: String) {
        val webViewUrl = getWebViewUrlInteractor.buildApplyUrl(isAnalyzing = false, uuid)
        viewModelScope.launch {
            eventChannel.send(ViewEvent.OpenWebView(webViewUrl))
        }
    }

    private fun handleSearch(query: String) {
        searchJob?.cancel()
        // A blank query such as "  " drops filtering and reloads the full list without the
        // overlay.
        if (query.isBlank()) {
            fetchData()
        } else {
            searchJob = viewModelScope.launch {
                filterChecklistReprovedInteractor.invoke(query)
                    .map(::toUiModel)
                    .onStart { mutableViewState.value = ViewState.Loading }
                    .catch { logError(it) }
                    .collect(::updateViewStateForResult)
            }
        }
    }

    private fun handleSeeReason(reason: String) {
        viewModelScope.launch {
            // trySend returns at once instead of suspending, and its result is not checked.
            eventChannel.trySend(ViewEvent.ShowReason(reason))
        }
    }

    private fun toUiModel(checklistReproved: ChecklistAnalysisEntity): ChecklistAnalysisListUiModel {
        return checklistReproved.toSummaries()
    }

    private fun observeNetworkAndFetchData() {
        viewModelScope.launch {
            // Every emission is handled, so a reconnect after an outage reloads the list.
            networkManager.observeNetworkStatus().collect { isConnected ->
                if (isConnected) {
                    fetchData()
                } else {
                    mutableViewState.value = ViewState.Error
                }
            }
        }
    }

    fun onAction(action: SearchOutcome) {
        when (action) {
            is SearchOutcome.Empty -> fetchData(fetchFromRemote = true)
            is SearchOutcome.Search -> handleSearch(action.query)
            is SearchOutcome.OpenWebView -> handleOpenWebView(action.uuid)
            is SearchOutcome.OnSeeReason -> handleSeeReason(action.reason)
        }
    }

    private fun updateViewStateForResult(checklistInfoUiModelList: ChecklistAnalysisListUiModel) {
        // Only the checklists list decides the state: zero entries gives Empty, one or more gives
        // Success.
        mutableViewState.value = if (checklistInfoUiModelList.checklists.isEmpty()) {
            ViewState.Empty
        } else {
            ViewState.Success(checklistInfoUiModelList)
        }
    }
}
