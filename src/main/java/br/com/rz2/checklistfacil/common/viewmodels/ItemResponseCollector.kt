/*
 * Writes each incoming UI result into the view model's internetAvailableInBackground holder,
 * overwriting the previous value on every emission.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class ItemResponseCollector(
    private val viewModel: SyncViewModel,
) : FlowCollector<UiResult<*>> {
    override suspend fun emit(value: UiResult<*>) {
        this.storeItemResponse(value)
    }

    private fun storeItemResponse(value: UiResult<*>) {
        viewModel.internetAvailableInBackground.value = value
    }
}
