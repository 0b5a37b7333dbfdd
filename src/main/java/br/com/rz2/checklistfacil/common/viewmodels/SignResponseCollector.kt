/*
 * Stores each collected signature-response result in the view model's sign response update state,
 * replacing the value stored before.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class SignResponseCollector(
    private val viewModel: SyncViewModel,
): FlowCollector<UiResult<Unit>> {
    suspend fun setSignResponse(response: UiResult<Unit>) {
        viewModel.getSignResponseUpdateState.value = response
    }

    override suspend fun emit(value: UiResult<Unit>) {
        setSignResponse(value)
    }
}
