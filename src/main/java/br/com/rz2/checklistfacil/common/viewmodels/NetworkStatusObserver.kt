/*
 * Watches the status stream from statusSource and drives the sync view model from it. Every listed
 * status updates the in-app update availability. AvailableWifi, AvailableCellular and Unavailable
 * also post availability state. AvailableWifi reloads checklist responses, and AvailableCellular
 * does too unless skipReloadOnCellular is set.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.ya.a.a
import kotlinx.coroutines.flow.collectLatest

class NetworkStatusObserver(private val statusSource: com.microsoft.clarity.m9.a, private val viewModel: SyncViewModel, private val skipReloadOnCellular: Boolean) {
    suspend fun sync() {
        // collectLatest cancels the handler still running for the previous status when a new
        // status arrives, so an in-progress reload can be cut short; sync() stays suspended while
        // the stream is open.
        statusSource.b().collectLatest { status ->
            when (status) {
                a.Available -> viewModel.setInAppUpdateAvailability(status)
                a.AvailableWifi -> {
                    viewModel.setInAppUpdateAvailability(status)
                    viewModel.postAvailabilityState(status)
                    viewModel.reloadChecklistResponses()
                }

                a.AvailableCellular -> {
                    viewModel.setInAppUpdateAvailability(status)
                    viewModel.postAvailabilityState(status)
                    // For example, when skipReloadOnCellular is true, AvailableCellular posts
                    // state and reloads nothing.
                    if (!skipReloadOnCellular) {
                        viewModel.reloadChecklistResponses()
                    }
                }

                a.Lost -> viewModel.setInAppUpdateAvailability(status)
                a.Losing -> viewModel.setInAppUpdateAvailability(status)
                a.Unavailable -> {
                    viewModel.setInAppUpdateAvailability(status)
                    viewModel.postAvailabilityState(status)
                }

                else -> {
                }
            }
        }
    }
}
