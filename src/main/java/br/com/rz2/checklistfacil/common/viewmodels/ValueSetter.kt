/*
 * Stores each received UiResult in the view model's signatureState, replacing the previous value
 * so only the latest is kept.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class ValueSetter constructor(private val viewModel: SyncViewModel) : FlowCollector<UiResult<*>> {
    override suspend fun emit(value: UiResult<*>) {
        viewModel.signatureState.value = value
    }
}
