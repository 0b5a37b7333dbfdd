/*
 * Holds the analysis tab screen's state. On creation it collects the tab bar configuration into a
 * StateFlow that starts as Loading. It turns search actions into one-shot effects and queries,
 * sent through channels.
 */
package app.checklist.reproved

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checklist.navigation.TabBarConfigInteractor
import app.search.state.SearchAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import effect.ChecklistAnalysisEffect
import ui.state.ChecklistAnalysisUiState

internal class ChecklistAnalysisTabScreenViewModel(
    private val tabBarConfigInteractor: TabBarConfigInteractor
) : ViewModel() {
    /**
     * A default rendezvous channel: send suspends until the screen collects, and receiveAsFlow
     * hands each effect to a single collector.
     */
    private val tabBarConfigEvents = Channel<ChecklistAnalysisEffect>()
    val tabBarConfigState = tabBarConfigEvents.receiveAsFlow()
    private val screenState = MutableStateFlow<ChecklistAnalysisUiState>(ChecklistAnalysisUiState.Loading)
    val screenStateFlow: StateFlow<ChecklistAnalysisUiState> = screenState
    /**
     * Carries each query typed into search to the screen's collector, in order.
     */
    private val searchEvents = Channel<String>()
    val searchResults = searchEvents.receiveAsFlow()
    init {
        getTabBarConfiguration()
    }

    private fun getTabBarConfiguration() {
        // Runs on the IO dispatcher. onStart resets the state to Loading before each collection,
        // and every emitted configuration replaces it with Success.
        viewModelScope.launch(Dispatchers.IO) {
            tabBarConfigInteractor.invoke().onStart {
                screenState.value = ChecklistAnalysisUiState.Loading
            }.collect {
                screenState.value = ChecklistAnalysisUiState.Success(it)
            }
        }
    }

    private fun handleBackAction() {
        viewModelScope.launch {
            tabBarConfigEvents.send(ChecklistAnalysisEffect.NavigateBack)
        }
    }

    private fun handleDisabledTabClickAction() {
        viewModelScope.launch {
            tabBarConfigEvents.send(ChecklistAnalysisEffect.DisabledTabClick)
        }
    }

    private fun handleSearchAction(query: String) {
        viewModelScope.launch {
            searchEvents.send(query)
        }
    }

    /**
     * Refresh starts a new collection of the configuration, Clear emits NavigateBack, Search
     * forwards the query, and Close emits DisabledTabClick.
     */
    fun onAction(action: SearchAction) {
        when (action) {
            SearchAction.Refresh -> getTabBarConfiguration()
            SearchAction.Clear -> handleBackAction()
            is SearchAction.Search -> handleSearchAction(action.query)
            SearchAction.Close -> handleDisabledTabClickAction()
        }
    }
}
