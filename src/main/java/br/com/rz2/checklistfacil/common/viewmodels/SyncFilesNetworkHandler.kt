/*
 * Handles one status for file syncing: every listed status updates the view model's in-app update
 * availability, and only AvailableWifi also reloads item response files. Unlike
 * NetworkStatusObserver, it posts no availability state and never reloads on AvailableCellular.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.ya.a.a

private class SyncFilesNetworkHandler(private val viewModel: SyncViewModel) {
    /**
     * Because invoke is an operator, an instance can be called directly as handler(status), for
     * example from a collect lambda.
     */
    suspend operator fun invoke(status: a) {
        when (status) {
            a.Available -> viewModel.setInAppUpdateAvailability(status)
            a.AvailableWifi -> {
                viewModel.setInAppUpdateAvailability(status)
                viewModel.reloadItemResponseFiles()
            }

            a.AvailableCellular -> viewModel.setInAppUpdateAvailability(status)
            a.Lost -> viewModel.setInAppUpdateAvailability(status)
            a.Losing -> viewModel.setInAppUpdateAvailability(status)
            a.Unavailable -> viewModel.setInAppUpdateAvailability(status)
            else -> {
            }
        }
    }
}
