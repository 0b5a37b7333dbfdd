/*
 * Stores each received UiResult in the view model's syncChecklistResultState, overwriting earlier
 * values so only the latest remains.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class SyncSignatureSetter constructor(private val viewModel: SyncViewModel) :
    FlowCollector<UiResult<*>> {
    override suspend fun emit(value: UiResult<*>) {
        viewModel.syncChecklistResultState.value = value
    }
}
