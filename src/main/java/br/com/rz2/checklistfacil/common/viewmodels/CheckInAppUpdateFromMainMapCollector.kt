/*
 * Maps each Outcome<Unit> to UiResult<Boolean> using the view model's getFileConverterAndState
 * converter, then emits it to the wrapped downstream collector.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import core.result.Outcome
import ui.result.UiResult

class CheckInAppUpdateFromMainMapCollector(
    private val collector: FlowCollector<UiResult<Boolean>>,
    private val viewModel: SyncViewModel
): FlowCollector<Outcome<Unit>> {
    override suspend fun emit(value: Outcome<Unit>) {
        collector.emit(viewModel.getFileConverterAndState.convert(value))
    }
}
