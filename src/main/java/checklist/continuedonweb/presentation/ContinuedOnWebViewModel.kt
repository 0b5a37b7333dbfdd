/*
 * Holds the screen state for checklists continued on the web and turns UI events into paged loads
 * through the use case. Each fetched page is appended to the items in the state flow, and while a
 * request is in flight the loading flag blocks another one. A connectivity collector started at
 * construction shows a no-connection error when offline and retries through TryAgain once the
 * connection is back with an error on screen. One-shot effects such as the completion dialog go
 * out through a channel.
 */
package checklist.continuedonweb.presentation

import app.analytics.WebChecklistAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location3.ConnectivityChecker
import model.ContinuedOnWebEffect
import model.ContinuedOnWebEvent
import model.ContinuedOnWebViewState
import core.result.AppError
import core.result.Result
import usecase.GetContinuedOnWebChecklistsUseCase

class ContinuedOnWebViewModel(
    private val analyticsService: WebChecklistAnalytics,
    private val continuedOnWebUseCase: GetContinuedOnWebChecklistsUseCase,
) : ViewModel() {

    private val pageSize: Int = 1000
    /**
     * Incremented before each request, so 0 means nothing loaded yet and the first request asks
     * for page 1.
     */
    private var pageIndex: Int = 0
    private val _state: MutableStateFlow<ContinuedOnWebViewState> =
        MutableStateFlow(ContinuedOnWebViewState())
    /**
     * Created with default capacity, so send suspends until a collector of eventsFlow takes the
     * effect.
     */
    private val _events: Channel<ContinuedOnWebEffect> = Channel()

    val state: StateFlow<ContinuedOnWebViewState>
        get() = _state.asStateFlow()
    val eventsFlow: Flow<ContinuedOnWebEffect>
        get() = _events.receiveAsFlow()

    init {
        observeInternetStatus()
    }

    fun onEvent(event: ContinuedOnWebEvent) {
        when (event) {
            ContinuedOnWebEvent.MenuButtonClicked -> onContinuedOnWebMenuButtonClicked()
            ContinuedOnWebEvent.FetchChecklists -> getContinuedOnWebChecklistsByPage()
            ContinuedOnWebEvent.ResetState -> {
                resetPageCounter()
                setErrorState()
            }

            ContinuedOnWebEvent.TryAgain -> onTryAgainClick()
            ContinuedOnWebEvent.ChecklistCompleted -> showChecklistOnWebDialog()
        }
    }

    private fun resetPageCounter() {
        pageIndex = 0 // Reset page index
    }

    private fun getContinuedOnWebChecklistsByPage() {
        // Ignored while loading, so repeated calls cannot advance pageIndex for requests still in
        // flight.
        if (_state.value.isLoading) return

        // Offline, no request is made: paging restarts and the default clickable no-connection
        // error shows.
        if (!ConnectivityChecker.isConnected()) {
            resetPageCounter()
            setErrorState()
            return
        }

        showLoading()

        viewModelScope.launch {
            pageIndex += 1
            val result = continuedOnWebUseCase(
                GetContinuedOnWebChecklistsUseCase.Params(
                    page = pageIndex,
                    size = pageSize,
                ),
            )
            when (result) {
                is Result.Success -> {
                    val pageResponse = result.value!!
                    // The empty state shows only for a single page with no items; an empty later
                    // page just appends nothing.
                    if (pageResponse.paging.totalPages == 1 && pageResponse.items.isEmpty()) {
                        showEmptyState()
                    } else {
                        // Example: with lastPage 3, the third fetch leaves pageIndex 3, so
                        // isEndOfList becomes true.
                        val isEndOfList = pageIndex >= pageResponse.paging.lastPage
                        _state.update { state ->
                            state.copy(
                                isLoading = false,
                                error = null,
                                isEndOfList = isEndOfList,
                                items = _state.value.items + pageResponse.items,
                            )
                        }
                    }
                }

                is Result.Failure -> {
                    // Failure keeps the loaded items and the advanced pageIndex and shows the
                    // exception as a clickable error.
                    setErrorState(error = result.exception)
                }
            }
        }
    }

    private fun observeInternetStatus() {
        viewModelScope.launch(Dispatchers.Main) {
            // collectLatest drops handling of an older state when a new one arrives; both checks
            // query isConnected directly rather than the emitted value.
            ConnectivityChecker.getDebouncedState().collectLatest {
                if (!ConnectivityChecker.isConnected()) {
                    resetPageCounter()
                    setErrorState(
                        clickable = true,
                        error = AppError.NoConnection(
                            throwable = Throwable(""),
                        ),
                    )
                }
                // Reconnecting with an error on screen reloads from page 1 through TryAgain.
                if (ConnectivityChecker.isConnected() && _state.value.error != null) {
                    onEvent(ContinuedOnWebEvent.TryAgain)
                }
            }
        }
    }

    private fun onContinuedOnWebMenuButtonClicked() {
        // The event reads the session (Room, no main-thread queries): off the main thread, as ScheduleViewModel logs.
        viewModelScope.launch(Dispatchers.IO) {
            analyticsService.continuedOnWebButtonClicked()
        }
    }

    private fun onTryAgainClick() {
        viewModelScope.launch {
            // Offline, the error turns unclickable for two seconds, then becomes clickable again
            // with the default error.
            if (ConnectivityChecker.isConnected()) {
                resetPageCounter()
                resetState()
                getContinuedOnWebChecklistsByPage()
            } else {
                setErrorState(clickable = false)
                delay(2000L)
                setErrorState()
            }
        }
    }

    private fun resetState() {
        // Clears the end-of-list flag and the loaded items: the reload from page 1 appends to them.
        _state.update {
            it.copy(
                isEndOfList = false,
                items = emptyList(),
            )
        }
    }

    /**
     * Defaults give a clickable no-connection error; loading and empty flags are cleared while
     * items stay.
     */
    private fun setErrorState(
        clickable: Boolean = true,
        error: Throwable = AppError.NoConnection(Throwable()),
    ) {
        _state.update {
            it.copy(
                isLoading = false,
                isEmptyState = false,
                error = ContinuedOnWebViewState.ErrorState(
                    isClickable = clickable,
                    error = error,
                ),
            )
        }
    }

    private fun showEmptyState() {
        _state.update {
            it.copy(
                isLoading = false,
                isEmptyState = true,
                error = null,
            )
        }
    }

    /**
     * The reload only launches its own coroutine, so the dialog effect is sent without waiting for
     * the fetch, after the analytics call finishes.
     */
    private fun showChecklistOnWebDialog() {
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) { analyticsService.continuedOnWebChecklistCompleted() } // reads the session's Room database: off the main thread

            resetPageCounter()
            resetState()
            getContinuedOnWebChecklistsByPage()

            _events.send(ContinuedOnWebEffect.ShowChecklistOnWebDialog)
        }
    }

    /**
     * Clears any error and the empty flag while a request runs.
     */
    private fun showLoading() {
        _state.update {
            it.copy(
                isLoading = true,
                isEmptyState = false,
                error = null,
            )
        }
    }
}
