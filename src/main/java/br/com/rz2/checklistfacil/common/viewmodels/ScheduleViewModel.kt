/*
 * Logs which kind of connection a schedule starts with. Each debounced connectivity emission
 * triggers exactly one of three analytics calls: Wi-Fi, other connection, or none.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.WebChecklistAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import location3.ConnectivityChecker

class ScheduleViewModel(
    private val analyticsFirebaseService: WebChecklistAnalytics
) : ViewModel() {

    fun observeInternetStatusForLogStartSchedule(context: Context) {
        viewModelScope.launch(Dispatchers.Default) {
            // Runs on Dispatchers.Default until viewModelScope is cancelled. collectLatest cancels
            // the previous handler when a newer state arrives.
            ConnectivityChecker.getDebouncedState()
                .collectLatest {
                    // The emitted value is ignored and connectivity is re-read from the checker.
                    // Wi-Fi is checked only once a connection is confirmed.
                    if (ConnectivityChecker.isConnected()) {
                        if (ConnectivityChecker.hasWifi()) {
                            analyticsFirebaseService.startScheduleFromWifiConnection()
                        } else {
                            analyticsFirebaseService.startScheduleWithConnection()
                        }
                    } else {
                        analyticsFirebaseService.startScheduleNoConnection()
                    }
                }
        }
    }
}
