/*
 * Maps each upstream Outcome to a UiResult with the view model's signatureReadyToSyncConverter and
 * emits it downstream, keeping order and suspending until the downstream collector accepts it.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import core.result.Outcome
import kotlinx.coroutines.flow.FlowCollector
import sign.SignResponse
import ui.result.UiResult

class SignatureMappingCollector constructor(
    private val collector: FlowCollector<UiResult<SignResponse>>,
    private val viewModel: SyncViewModel
) : FlowCollector<Outcome<*>> {
    override suspend fun emit(value: Outcome<*>) {
        collector.emit(
            viewModel.signatureReadyToSyncConverter.convert(value)
        )
    }
}
