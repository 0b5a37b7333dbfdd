/*
 * On each connectivity emission, checks the network again and restarts the view model's fetch with
 * retries reset when the connection fits the foreground or background mode.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import location3.ConnectivityChecker

class InternetStatusCollector constructor(
    private val isBackground: Boolean,
    private val viewModel: SyncViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (ConnectivityChecker.isConnected()) {
            // In the foreground any connection is enough; in the background only Wi-Fi is, so
            // mobile data alone does nothing.
            if (!isBackground || isBackground && ConnectivityChecker.isWifiConnected()) {
                viewModel.resetRetryAndFetch()
            }
        }
    }
}
