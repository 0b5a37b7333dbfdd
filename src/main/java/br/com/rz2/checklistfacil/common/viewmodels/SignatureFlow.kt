/*
 * Adapts a flow of Outcome values into a flow of UiResult values for signature responses. Each
 * collect call subscribes to the source once and routes every item through a new SignatureMapper.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import core.result.Outcome
import app.checklist.item.SignResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class SignatureFlow(
    private val source: Flow<Outcome<*>>,
    private val viewModel: SyncViewModel,
) : Flow<UiResult<SignResponse>> {
    override suspend fun collect(collector: FlowCollector<UiResult<SignResponse>>) {
        source.collect(
            SignatureMapper(
                collector = collector,
                viewModel = viewModel,
            ),
        )
    }
}
