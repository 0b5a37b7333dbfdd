/*
 * Converts every Outcome<Unit> from the sync-all source with getFileConverterAndState, the same
 * converter the main and sync variants use, and forwards it.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import core.result.Outcome
import ui.result.UiResult

class CheckInAppUpdateFromSyncAllMapCollector(
    private val collector: FlowCollector<UiResult<Boolean>>,
    private val viewModel: SyncViewModel
): FlowCollector<Outcome<Unit>> {
    override suspend fun emit(value: Outcome<Unit>) {
        collector.emit(viewModel.getFileConverterAndState.convert(value))
    }
}
