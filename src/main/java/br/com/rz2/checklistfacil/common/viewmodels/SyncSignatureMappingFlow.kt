/*
 * Each collect call collects the source Outcome flow again and passes every item through
 * SyncSignatureMappingCollector, so the caller receives sync-file UiResults in the same order as
 * the source.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import core.result.Outcome
import app.sync.model.SyncFileResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class SyncSignatureMappingFlow constructor(
    private val source: Flow<Outcome<*>>,
    private val viewModel: SyncViewModel
) : Flow<UiResult<SyncFileResponse>> {
    override suspend fun collect(collector: FlowCollector<UiResult<SyncFileResponse>>) {
        source.collect(SyncSignatureMappingCollector(collector, viewModel))
    }
}
