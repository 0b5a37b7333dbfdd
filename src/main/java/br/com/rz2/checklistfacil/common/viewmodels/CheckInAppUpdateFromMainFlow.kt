/*
 * Turns a flow of Outcome<Unit> into UiResult<Boolean> values; each collect call collects the
 * source again and maps its values through a new mapping collector.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import core.result.Outcome
import ui.result.UiResult

class CheckInAppUpdateFromMainFlow(
    private val flow: Flow<Outcome<Unit>>,
    private val viewModel: SyncViewModel,
) : Flow<UiResult<Boolean>> {
    override suspend fun collect(collector: FlowCollector<UiResult<Boolean>>) {
        flow.collect(CheckInAppUpdateFromMainMapCollector(collector, viewModel))
    }
}
