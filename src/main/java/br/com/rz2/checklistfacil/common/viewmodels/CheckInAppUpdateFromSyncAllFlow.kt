/*
 * Cold wrapper flow: collecting it collects the source Outcome flow and maps each value to
 * UiResult<Boolean> through CheckInAppUpdateFromSyncAllMapCollector.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import core.result.Outcome
import ui.result.UiResult

class CheckInAppUpdateFromSyncAllFlow(
    private val flow: Flow<Outcome<Unit>>,
    private val viewModel: SyncViewModel,
) : Flow<UiResult<Boolean>> {
    override suspend fun collect(collector: FlowCollector<UiResult<Boolean>>) {
        flow.collect(CheckInAppUpdateFromSyncAllMapCollector(collector, viewModel))
    }
}
