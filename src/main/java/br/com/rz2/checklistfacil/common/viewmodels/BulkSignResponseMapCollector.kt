/*
 * Converts each upstream Outcome with the view model's bulk-sign converter and forwards the result
 * downstream, one emission per input, in the same order.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import core.result.Outcome
import ui.result.UiResult

class BulkSignResponseMapCollector(
    private val collector: FlowCollector<UiResult<Unit>>,
    private val viewModel: SyncViewModel
): FlowCollector<Outcome<Unit>> {
    override suspend fun emit(value: Outcome<Unit>) {
        collector.emit(viewModel.getUpdateSignResponseAfterBulkSentConverter.convert(value))
    }
}
