/*
 * Converts each Outcome into a UiResult using the view model's syncChecklistWithDumpUseCase. It
 * then emits the result downstream, suspending until the downstream collector has accepted it.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import core.result.Outcome
import app.checklist.item.SignResponse
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class SignatureMapper(
    private val collector: FlowCollector<UiResult<SignResponse>>,
    private val viewModel: SyncViewModel,
) : FlowCollector<Outcome<*>> {
    override suspend fun emit(value: Outcome<*>) {
        collector.emit(viewModel.syncChecklistWithDumpUseCase.convert(value))
    }
}
