/*
 * Starts the three ready-to-sync fetches on a connectivity event when the network conditions allow
 * it.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import location3.ConnectivityChecker

class SyncOnConnectAction
constructor(private val viewModel: SyncViewModel) {
    // Ignores value; it reads the connection state again and does nothing when disconnected.
    suspend operator fun invoke(value: Boolean) {
        if (ConnectivityChecker.isConnected()) {
            if (ConnectivityChecker.isWifiConnected()) {
                viewModel.fetchItemResponseFileReadyToSync()
                viewModel.fetchSignatureReadyToSync()
                viewModel.fetchSignResponseBulk()
            } else if (viewModel.userPreferencesRepository.isSyncOnlyOnWifi() && viewModel.isSyncFileInProgress()) {
                viewModel.fetchItemResponseFileReadyToSync()
                viewModel.fetchSignatureReadyToSync()
                viewModel.fetchSignResponseBulk()
            } else if (viewModel.isInAppUpdateInProgress()) {
                viewModel.fetchItemResponseFileReadyToSync()
                viewModel.fetchSignatureReadyToSync()
                viewModel.fetchSignResponseBulk()
            }
        }
    }
}
