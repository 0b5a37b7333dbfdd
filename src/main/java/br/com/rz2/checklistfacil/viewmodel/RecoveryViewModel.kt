/*
 * Runs sync recovery actions each time the debounced connectivity state emits while connected, and
 * stops listening at the first emission seen offline.
 */
package br.com.rz2.checklistfacil.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.businessLogic.SynchronizeBL
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import location3.ConnectivityChecker

class RecoveryViewModel : ViewModel() {

    lateinit var connectivityStatusJob: Job

    fun recoveryActions() {

        connectivityStatusJob = viewModelScope.launch {

            ConnectivityChecker.getDebouncedState().collectLatest {

                if (ConnectivityChecker.isConnected()) {

                    SynchronizeBL().recoveryActions()

                } else {

                    // Cancels the collecting job itself, so after going offline recoveryActions
                    // must be called again to resume.
                    connectivityStatusJob.cancel()

                }

            }

        }

    }

}
