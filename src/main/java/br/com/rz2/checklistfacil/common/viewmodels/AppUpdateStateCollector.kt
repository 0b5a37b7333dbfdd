/*
 * Stores each app-update result it collects into the shared in-app update progress state of
 * SyncViewModel, so each new value replaces the one before.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class AppUpdateStateCollector(
    private val viewModel: SyncViewModel,
): FlowCollector<UiResult<Boolean>> {
    suspend fun setAppUpdateState(response: UiResult<Boolean>) {
        viewModel.getInAppUpdateProgressState.value = response
    }

    override suspend fun emit(value: UiResult<Boolean>) {
        setAppUpdateState(value)
    }
}
