/*
 * Maps each upstream Outcome to a sign-response UiResult with the view model's
 * syncSignatureConverter and emits it downstream in order, suspending until it is accepted.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import core.result.Outcome
import kotlinx.coroutines.flow.FlowCollector
import sign.SignResponse
import ui.result.UiResult

class SyncSignResponseMappingCollector constructor(
    private val collector: FlowCollector<UiResult<SignResponse>>,
    private val viewModel: SyncViewModel
) : FlowCollector<Outcome<*>> {
    override suspend fun emit(value: Outcome<*>) {
        collector.emit(
            viewModel.syncSignatureConverter.convert(value)
        )
    }
}
