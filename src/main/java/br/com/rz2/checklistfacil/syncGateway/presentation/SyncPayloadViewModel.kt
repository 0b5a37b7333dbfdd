/*
 * Drives gateway sync from a ViewModel. fetchStatus checks the repository's status when online,
 * wrapping the request in a loading flag, and then enqueues checklists for the gateway.
 * startPooling starts a ticker in viewModelScope that calls fetchStatus as an automatic
 * (non-manual) check once a minute. The poolingFlow job is kept so a second call does not start a
 * second ticker. dispatchToSync enqueues checklists directly, without checking status.
 */
package br.com.rz2.checklistfacil.syncGateway.presentation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL
import br.com.rz2.checklistfacil.syncGateway.data.repository.remote.repository.SyncPayloadRepository
import location3.ConnectivityChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SyncPayloadViewModel(
    private val repository: SyncPayloadRepository
) : ViewModel() {

    /**
     * Holds the running ticker job, which startPooling checks before starting another.
     */
    private var poolingFlow: Job? = null
    private val POOLING_INTERVAL_MS = 60_000L

    private val _showLoading = MutableLiveData<Boolean>()

    /**
     * The first tick is emitted at once, so a status check runs as soon as pooling starts. Later
     * ticks follow every 60 000 ms until the collector is cancelled.
     */
    private fun createPoolingFlow(): Flow<Long> = flow {
        while (currentCoroutineContext().isActive) {
            emit(System.currentTimeMillis())
            delay(POOLING_INTERVAL_MS)
        }
    }

    fun dispatchToSync() {
        viewModelScope.launch {
            ChecklistResponseBL.enqueueChecklistForGateway(
                MyApplication.getAppContext()
            )
        }
    }

    fun fetchStatus(context: Context, isManual: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // When offline, no request is made and nothing is enqueued. Only the loading flag is
            // cleared.
            if (ConnectivityChecker.isConnected()) {
                repository.getStatus()
                    .onCompletion {
                        ChecklistResponseBL.enqueueChecklistForGateway(
                            context,
                            isManual
                        )
                    }
                    .onStart {
                        // postValue is used because this coroutine runs on Dispatchers.IO, off the
                        // main thread.
                        _showLoading.postValue(true)
                    }
                    .catch {
                        _showLoading.postValue(false)
                    }
                    .collect {
                        _showLoading.postValue(false)
                    }
            } else {
                _showLoading.postValue(false)
            }
        }
    }

    fun getShowLoading(): LiveData<Boolean> {
        return _showLoading
    }

    fun startPooling() {
        // Only start a new collector if one is not already running and active
        if (poolingFlow?.isActive == true) {
            return // The flow is already active, do not start a new one
        }

        viewModelScope.launch {
            poolingFlow = createPoolingFlow()
                .onEach {
                    // Each tick starts its own fetch coroutine, so a slow request does not hold
                    // back later ticks.
                    fetchStatus(
                        context = MyApplication.getAppContext(),
                        isManual = false,
                    )
                }
                .catch { exception ->
                    _showLoading.postValue(false)
                }
                .launchIn(this)
        }
    }
}
