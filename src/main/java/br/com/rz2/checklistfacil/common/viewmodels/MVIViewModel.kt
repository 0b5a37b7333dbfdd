/*
 * Generic MVI base. State lives in a StateFlow changed through setState, and one-off actions reach
 * the view through a buffered channel. Events queue in an unlimited channel and are handled by one
 * collector started at construction.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class MVIViewModel<State, Action, Event>(initialState: State) : ViewModel() {
    private val _state = MutableStateFlow(initialState)
    val state: StateFlow<State> = _state

    private val _action = Channel<Action>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each action to only one collector, so several collectors split the
     * actions between them.
     */
    val action: Flow<Action> = _action.receiveAsFlow()

    private val _event = Channel<Event>(Channel.UNLIMITED)

    init {
        handleEvent()
    }

    private fun handleEvent() {
        viewModelScope.launch {
            // Events go through onEvent one at a time, so a slow onEvent delays every later event.
            _event.consumeAsFlow().collect { event ->
                onEvent(event)
            }
        }
    }

    abstract suspend fun onEvent(event: Event)

    protected fun sendAction(action: Action) {
        viewModelScope.launch {
            _action.send(action)
        }
    }

    fun sendEvent(event: Event) {
        viewModelScope.launch {
            _event.send(event)
        }
    }

    /**
     * update reruns the reducer if another update lands first, so the reducer should only compute
     * a new state.
     */
    fun setState(reducer: State.() -> State) {
        _state.update(reducer)
    }
}
