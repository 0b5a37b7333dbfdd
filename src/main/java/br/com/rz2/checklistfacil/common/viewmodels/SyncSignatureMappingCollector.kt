/*
 * Maps each upstream Outcome to a sync-file UiResult with the view model's
 * updateSignResponseConverter and emits it downstream one for one, suspending until the downstream
 * collector accepts it.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import core.result.Outcome
import app.sync.model.SyncFileResponse
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class SyncSignatureMappingCollector constructor(
    private val collector: FlowCollector<UiResult<SyncFileResponse>>,
    private val viewModel: SyncViewModel
) : FlowCollector<Outcome<*>> {
    override suspend fun emit(value: Outcome<*>) {
        collector.emit(
            viewModel.updateSignResponseConverter.convert(value)
        )
    }
}
