/*
 * Converts each Outcome into a UiResult using the view model's syncChecklistUseCase. It then emits
 * the result to the downstream collector, suspending until that collector has accepted it.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import core.result.Outcome
import app.checklist.item.ItemResponseFile
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class ItemResponseMapper(
    private val collector: FlowCollector<UiResult<ItemResponseFile>>,
    private val viewModel: SyncViewModel,
) : FlowCollector<Outcome<*>> {
    override suspend fun emit(value: Outcome<*>) {
        collector.emit(viewModel.syncChecklistUseCase.convert(value))
    }
}
