/*
 * Adapts a flow of Outcome values into UiResult values lazily: nothing runs until collect, which
 * wraps the downstream collector in a mapping collector.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import core.result.Outcome
import ui.result.UiResult

class BulkSignResponseFlow(
    private val flow: Flow<Outcome<Unit>>,
    private val viewModel: SyncViewModel,
) : Flow<UiResult<Unit>> {
    override suspend fun collect(
        collector: FlowCollector<UiResult<Unit>>
    ) {
        flow.collect(BulkSignResponseMapCollector(collector, viewModel))
    }
}
