/*
 * Converts each item-response-file Outcome with the view model's
 * getUpdateItemResponseFileConverter and emits the UiResult downstream, one output per input.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import core.result.Outcome
import ui.result.UiResult

class ItemResponseFileMapCollector(
    private val collector: FlowCollector<UiResult<Unit>>,
    private val viewModel: SyncViewModel,
): FlowCollector<Outcome<Unit>> {
    override suspend fun emit(value: Outcome<Unit>) {
        collector.emit(viewModel.getUpdateItemResponseFileConverter.convert(value))
    }
}
