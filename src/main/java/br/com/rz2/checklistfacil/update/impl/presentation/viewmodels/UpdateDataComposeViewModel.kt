/*
 * The view model runs a data-update screen, and on creation it reports that the update has started
 * and begins listening for sessions. UI events enter through emitEvent, which routes each one to a
 * private handler that starts work in viewModelScope. Fetching user info passes each result
 * through the converter. An error result goes to the exception channel and a success goes to the
 * session channel, where the collector started in init picks it up. The UI reads exceptionFlow for
 * one-off errors and uiStateFlow for the screen state.
 */
package br.com.rz2.checklistfacil.update.impl.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.rz2.checklistfacil.update.impl.domain.models.Session
import br.com.rz2.checklistfacil.update.impl.domain.usecase.GetUserInfoUseCase
import br.com.rz2.checklistfacil.update.impl.domain.usecase.SetUpdateDataFinishedUseCase
import br.com.rz2.checklistfacil.update.impl.domain.usecase.SetUpdateDataStartedUseCase
import br.com.rz2.checklistfacil.update.impl.domain.usecase.StartSessionUseCase
import br.com.rz2.checklistfacil.update.impl.presentation.converters.GetUserInfoConverter
import br.com.rz2.checklistfacil.update.impl.presentation.ui.models.UpdateDataEvent
import br.com.rz2.checklistfacil.update.impl.presentation.ui.models.UpdateDataUiModel
import br.com.rz2.checklistfacil.update.impl.presentation.ui.state.UpdateDataUiState

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import ui.result.UiResult

class UpdateDataComposeViewModel(
    private val setUpdateDataStartedUseCase: SetUpdateDataStartedUseCase,
    private val setUpdateDataFinishedUseCase: SetUpdateDataFinishedUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getUserInfoConverter: GetUserInfoConverter,
    private val startSessionUseCase: StartSessionUseCase
) : ViewModel() {
    /**
     * Starts at IntroLoading; a Success carries the screen's UpdateDataUiModel.
     */
    private val _uiStateFlow = MutableStateFlow<UpdateDataUiState<UpdateDataUiModel>>(UpdateDataUiState.IntroLoading)
    /**
     * A Channel with default capacity is a rendezvous channel, so send suspends until a collector
     * takes the error, and the error is never replayed.
     */
    private val _exceptionFlow = Channel<Throwable>()
    /**
     * This channel is drained by the collector launched in init, so sends only wait while that
     * collector is busy.
     */
    private val _sessionFlow = Channel<Session>()
    /**
     * HandleExtras overwrites this each time it arrives, so only the most recent token is kept.
     */
    private var token = ""
    /**
     * With receiveAsFlow, each session reaches only one collector, and several collectors would
     * split the values between them.
     */
    private val sessionFlow: Flow<Session>
        get() = _sessionFlow.receiveAsFlow()

    /**
     * Both steps only launch coroutines, so construction does not wait for the use case or for any
     * session.
     */
    init {
        emitEvent(UpdateDataEvent.SetUpdateDataStarted)
        collectSessionFlow()
    }

    private fun collectSessionFlow() {
        viewModelScope.launch {
            // collectLatest cancels the handling of the previous session if a new one arrives
            // before it completes.
            sessionFlow.collectLatest {
                processSession(it)
            }
        }
    }

    private fun getSessionFromUserInfo() {
        viewModelScope.launch {
            getUserInfoUseCase.execute()
                .map {
                    getUserInfoConverter.convert(it)
                }
                .collect {
                    // The flow may emit several results, and each one is dispatched here
                    // separately.
                    when (it) {
                        is UiResult.Error -> {
                            _exceptionFlow.send(Throwable(it.errorMessage))
                        }
                        is UiResult.Success -> {
                            _sessionFlow.send(it.data)
                        }
                        else -> Unit
                    }
                }
        }
    }

    private fun handleExtras(extras: String) {
        token = extras
    }

    private fun processSession(session: Session) {

    }

    /**
     * Calling collect() with no action runs the use case flow to completion for its side effects
     * and discards what it emits.
     */
    private fun setUpdateDataFinished() {
        viewModelScope.launch {
            setUpdateDataFinishedUseCase.execute().collect()
        }
    }

    private fun setUpdateDataStarted() {
        viewModelScope.launch {
            setUpdateDataStartedUseCase.execute().collect()
        }
    }

    /**
     * This is the single entry point for UI actions, and every branch either assigns a field or
     * launches a coroutine, so it returns at once.
     */
    fun emitEvent(event: UpdateDataEvent) {
        when (event) {
            is UpdateDataEvent.HandleExtras -> {
                handleExtras(event.token)
            }
            UpdateDataEvent.SetUpdateDataStarted -> {
                setUpdateDataStarted()
            }
            UpdateDataEvent.SetUpdateDataFinished -> {
                setUpdateDataFinished()
            }
            UpdateDataEvent.GetSessionFromUserInfo -> {
                getSessionFromUserInfo()
            }
        }
    }

    /**
     * Each read wraps the same channel again, so all callers compete for the same errors.
     */
    val exceptionFlow: Flow<Throwable>
        get() = _exceptionFlow.receiveAsFlow()
    val uiStateFlow: StateFlow<UpdateDataUiState<UpdateDataUiModel>>
        get() = _uiStateFlow.asStateFlow()
}
