/*
 * Writes each incoming UI result into the view model's syncFileInProgress holder, replacing
 * whatever that holder held before.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class ChecklistResponseCollector(
    private val viewModel: SyncViewModel,
) : FlowCollector<UiResult<*>> {
    override suspend fun emit(value: UiResult<*>) {
        this.storeChecklistResponse(value)
    }

    private fun storeChecklistResponse(value: UiResult<*>) {
        viewModel.syncFileInProgress.value = value
    }
}
