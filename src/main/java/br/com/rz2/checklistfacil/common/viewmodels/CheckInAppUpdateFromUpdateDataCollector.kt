/*
 * Writes each received update result into the in-app update progress state; unlike its sibling
 * collectors, its view model reference is public.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class CheckInAppUpdateFromUpdateDataCollector(
    val viewModel: SyncViewModel,
) : FlowCollector<UiResult<Boolean>> {
    suspend fun setAppUpdateState(response: UiResult<Boolean>) {
        viewModel.getInAppUpdateProgressState.value = response
    }

    override suspend fun emit(value: UiResult<Boolean>) {
        setAppUpdateState(value)
    }
}
