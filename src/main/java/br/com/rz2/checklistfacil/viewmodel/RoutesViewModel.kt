/*
 * Reconnects GPS monitoring over MQTT each time the debounced connectivity state emits while
 * online. The public syncRoutes collects on the IO dispatcher for the view model's lifetime and
 * ignores its context argument. The private overload builds a fresh business object for each
 * attempt.
 */
package br.com.rz2.checklistfacil.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.businessLogic.GpsMonitoringBL
import br.com.rz2.checklistfacil.repository.local.GpsMonitoringLocalRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import location3.ConnectivityChecker

class RoutesViewModel() : ViewModel() {

    fun syncRoutes(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            ConnectivityChecker.getDebouncedState().collectLatest {
                if (ConnectivityChecker.isConnected()) {
                    syncRoutes()
                }
            }
        }
    }

    private fun syncRoutes() {
        try {
            val _gpsMonitoringBL = GpsMonitoringBL(GpsMonitoringLocalRepository())
            _gpsMonitoringBL.mqttConnect()
        } catch (e: Exception) {
            // Failures are only printed, so one failed connect does not end the collection.
            e.printStackTrace()
        }
    }
}
