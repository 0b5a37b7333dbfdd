/*
 * Runs action-plan item recovery in the view model's scope each time a debounced connectivity
 * state arrives while connected, and cancels its own job on the first disconnected check.
 */
package br.com.rz2.checklistfacil.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.businessLogic.SynchronizeBL
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import location3.ConnectivityChecker

class RecoveryActionPlanViewModel  : ViewModel() {

    private lateinit var connectivityStatusJob: Job

    fun recoveryActionPlans(context: Context) {
        connectivityStatusJob = viewModelScope.launch {
            // Recover action plan items while connected; stop listening once the connection drops
            ConnectivityChecker.getDebouncedState()
                .collectLatest {
                    // Checks the live connection rather than the emitted value.
                    if (ConnectivityChecker.isConnected()) {
                        SynchronizeBL().recoverActionPlanItems()
                    } else {
                        // Ends collection for good; a later call starts a fresh job and replaces
                        // this field.
                        connectivityStatusJob.cancel()
                    }
                }
        }
    }
}
