/*
 * Final collector for the sync-all update check: every result it receives is written into the view
 * model's in-app update progress state.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class CheckInAppUpdateFromSyncAllCollector(
    private val viewModel: SyncViewModel,
): FlowCollector<UiResult<Boolean>> {
    suspend fun setAppUpdateState(response: UiResult<Boolean>) {
        viewModel.getInAppUpdateProgressState.value = response
    }

    override suspend fun emit(value: UiResult<Boolean>) {
        setAppUpdateState(value)
    }
}
