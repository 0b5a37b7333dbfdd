/*
 * Adapts a flow of Outcome values into a flow of UiResult values for checklist responses. Each
 * collect call subscribes to the source once and passes every item through a new
 * ChecklistResponseMapper bound to the caller's collector.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import core.result.Outcome
import app.checklist.item.ChecklistResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class ChecklistResponseFlow(
    private val source: Flow<Outcome<*>>,
    private val viewModel: SyncViewModel,
) : Flow<UiResult<ChecklistResponse>> {
    override suspend fun collect(collector: FlowCollector<UiResult<ChecklistResponse>>) {
        source.collect(
            ChecklistResponseMapper(
                collector = collector,
                viewModel = viewModel,
            ),
        )
    }
}
