/*
 * Exposes a source flow of Outcome<Unit> as UiResult<Unit>; collect subscribes to the source and
 * maps its values through ItemResponseFileMapCollector.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import core.result.Outcome
import ui.result.UiResult

class ItemResponseFileFlow(
    private val flow: Flow<Outcome<Unit>>,
    private val viewModel: SyncViewModel,
) : Flow<UiResult<Unit>> {
    override suspend fun collect(collector: FlowCollector<UiResult<Unit>>) {
        flow.collect(ItemResponseFileMapCollector(collector, viewModel))
    }
}
