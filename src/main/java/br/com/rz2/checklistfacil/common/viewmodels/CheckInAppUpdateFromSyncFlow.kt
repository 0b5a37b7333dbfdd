/*
 * Wraps a source Outcome flow so that collectors receive UiResult<Boolean> values; the mapping
 * happens inside collect via CheckInAppUpdateFromSyncMapCollector.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import core.result.Outcome
import ui.result.UiResult

class CheckInAppUpdateFromSyncFlow(
    private val flow: Flow<Outcome<Unit>>,
    private val viewModel: SyncViewModel,
) : Flow<UiResult<Boolean>> {
    override suspend fun collect(collector: FlowCollector<UiResult<Boolean>>) {
        flow.collect(CheckInAppUpdateFromSyncMapCollector(collector, viewModel))
    }
}
