/*
 * Stores each update-check result from the sync path in the in-app update progress state, the same
 * state the other update collectors write.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class CheckInAppUpdateFromSyncCollector(
    private val viewModel: SyncViewModel,
): FlowCollector<UiResult<Boolean>> {
    suspend fun setAppUpdateState(response: UiResult<Boolean>) {
        viewModel.getInAppUpdateProgressState.value = response
    }

    override suspend fun emit(value: UiResult<Boolean>) {
        setAppUpdateState(value)
    }
}
