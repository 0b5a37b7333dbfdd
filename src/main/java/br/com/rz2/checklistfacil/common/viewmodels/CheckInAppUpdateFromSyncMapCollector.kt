/*
 * Forwards each Outcome<Unit> downstream after converting it to UiResult<Boolean> with the view
 * model's getFileConverterAndState converter; nothing is filtered or buffered.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import core.result.Outcome
import ui.result.UiResult

class CheckInAppUpdateFromSyncMapCollector(
    private val collector: FlowCollector<UiResult<Boolean>>,
    private val viewModel: SyncViewModel
): FlowCollector<Outcome<Unit>> {
    override suspend fun emit(value: Outcome<Unit>) {
        collector.emit(viewModel.getFileConverterAndState.convert(value))
    }
}
