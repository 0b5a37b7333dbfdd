/*
 * Stores each received UiResult in the view model's requestInAppUpdateState, so only the latest
 * emission remains there.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class InAppUpdateSetter constructor(private val viewModel: SyncViewModel) :
    FlowCollector<UiResult<*>> {
    override suspend fun emit(value: UiResult<*>) {
        viewModel.requestInAppUpdateState.value = value
    }
}
