/*
 * Writes each collected bulk-signature result into the view model's bulk signature sync state,
 * overwriting whatever result was stored before.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class BulkSignResponseCollector(
    private val viewModel: SyncViewModel,
): FlowCollector<UiResult<Unit>> {
    suspend fun setBulkSignResponse(response: UiResult<Unit>) {
        viewModel.getSyncSignatureBulkState.value = response
    }

    override suspend fun emit(value: UiResult<Unit>) {
        setBulkSignResponse(value)
    }
}
