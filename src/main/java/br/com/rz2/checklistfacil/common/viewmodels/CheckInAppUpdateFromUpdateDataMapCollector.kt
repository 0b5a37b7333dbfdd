/*
 * Maps Outcome<Unit> values from the update-data path to UiResult<Boolean> via
 * getFileConverterAndState and emits each one to the downstream collector.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import core.result.Outcome
import ui.result.UiResult

class CheckInAppUpdateFromUpdateDataMapCollector(
    private val collector: FlowCollector<UiResult<Boolean>>,
    private val viewModel: SyncViewModel
): FlowCollector<Outcome<Unit>> {
    override suspend fun emit(value: Outcome<Unit>) {
        collector.emit(viewModel.getFileConverterAndState.convert(value))
    }
}
