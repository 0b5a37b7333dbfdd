/*
 * Each collect call collects the source Outcome flow again, routing every item through
 * SyncFileMappingCollector so the caller receives sync-file UiResults in source order.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import core.result.Outcome
import app.sync.model.SyncFileResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class SyncFileMappingFlow constructor(
    private val source: Flow<Outcome<*>>,
    private val viewModel: SyncViewModel
) : Flow<UiResult<SyncFileResponse>> {
    override suspend fun collect(collector: FlowCollector<UiResult<SyncFileResponse>>) {
        source.collect(SyncFileMappingCollector(collector, viewModel))
    }
}
