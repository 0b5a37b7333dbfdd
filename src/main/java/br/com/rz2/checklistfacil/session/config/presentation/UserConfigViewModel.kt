/*
 * Refreshes the user config through the repository, either once with a completion callback or
 * repeatedly in a loop tied to the ViewModel scope. One pollingJob field keeps a second loop from
 * starting, and clearing the ViewModel cancels the loop.
 */
package br.com.rz2.checklistfacil.session.config.presentation

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.session.config.data.UserConfigRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import location3.ConnectivityChecker
import logging.AppLogger
import java.util.concurrent.TimeUnit

class UserConfigViewModel(private val userConfigRepository: UserConfigRepository) :
    ViewModel() {

    private val TAG = "UserConfigViewModel"

    private var pollingJob: Job? = null

    fun fetchUserConfig() {
        if (pollingJob?.isActive == true) return

        startPollingIfNeeded()
    }

    fun fetchUserConfigOnce(onComplete: () -> Unit) {
        viewModelScope.launch {
            // The callback runs on every path (offline, success or exception), so a caller waiting
            // on it is never left hanging.
            if (!ConnectivityChecker.isConnected()) {
                onComplete()
                return@launch
            }

            try {
                userConfigRepository.getConfig()
                onComplete()
            } catch (t: Exception) {
                AppLogger.e(TAG, "Falha ao consultar userConfig login!", t)
                onComplete()
            }
        }
    }

    override fun onCleared() {
        stopPolling()
        super.onCleared()
    }

    fun startPollingIfNeeded(intervalMs: Long = TimeUnit.MINUTES.toMillis(1)) {
        if (pollingJob?.isActive == true) return

        pollingJob = viewModelScope.launch {
            // Connectivity is checked on each pass. Being offline or a failed fetch only skips
            // that round, and cancelling the job makes delay end the loop.
            while (isActive) {
                if (ConnectivityChecker.isConnected()) {
                    try {
                        userConfigRepository.getConfig()
                    } catch (t: Exception) {
                        Log.e(TAG, t.message, t)
                    }
                }
                delay(intervalMs)
            }
        }
    }

    fun stopPolling() {
        pollingJob?.cancel()
        // Nulling the field lets the next start launch a fresh loop.
        pollingJob = null
    }
}
