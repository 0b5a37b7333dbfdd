/*
 * Writes each incoming UI result into the view model's observeInternetSyncFilesJob holder,
 * replacing the previous value on every emission.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class SignatureCollector(
    private val viewModel: SyncViewModel,
) : FlowCollector<UiResult<*>> {
    override suspend fun emit(value: UiResult<*>) {
        this.storeSignatureResponse(value)
    }

    private fun storeSignatureResponse(value: UiResult<*>) {
        viewModel.observeInternetSyncFilesJob.value = value
    }
}
