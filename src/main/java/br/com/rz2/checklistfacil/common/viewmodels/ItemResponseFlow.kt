/*
 * Adapts a flow of Outcome values into a flow of UiResult values for item response files. Each
 * collect call subscribes to the source once and routes every item through a new
 * ItemResponseMapper bound to that collector.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import core.result.Outcome
import app.checklist.item.ItemResponseFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class ItemResponseFlow(
    private val source: Flow<Outcome<*>>,
    private val viewModel: SyncViewModel,
) : Flow<UiResult<ItemResponseFile>> {
    override suspend fun collect(collector: FlowCollector<UiResult<ItemResponseFile>>) {
        source.collect(
            ItemResponseMapper(
                collector = collector,
                viewModel = viewModel,
            ),
        )
    }
}
