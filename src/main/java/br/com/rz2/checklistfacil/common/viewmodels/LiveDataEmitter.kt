/*
 * Stores each received UiResult in the view model's signatureReadyToSyncState, replacing the
 * previous value so only the latest remains.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class LiveDataEmitter constructor(private val viewModel: SyncViewModel) :
    FlowCollector<UiResult<*>> {
    override suspend fun emit(value: UiResult<*>) {
        viewModel.signatureReadyToSyncState.value = value
    }
}
