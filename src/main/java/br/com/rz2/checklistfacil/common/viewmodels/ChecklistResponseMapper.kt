/*
 * Converts each Outcome into a UiResult using the view model's
 * checklistResponseReadyToSyncUseCase. It then forwards the result downstream and suspends until
 * the downstream collector has accepted it.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import core.result.Outcome
import app.checklist.item.ChecklistResponse
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class ChecklistResponseMapper(
    private val collector: FlowCollector<UiResult<ChecklistResponse>>,
    private val viewModel: SyncViewModel,
) : FlowCollector<Outcome<*>> {
    override suspend fun emit(value: Outcome<*>) {
        collector.emit(viewModel.checklistResponseReadyToSyncUseCase.convert(value))
    }
}
