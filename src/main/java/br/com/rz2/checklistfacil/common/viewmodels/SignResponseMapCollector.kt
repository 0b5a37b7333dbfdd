/*
 * Converts each Outcome<Unit> with getUpdateSignResponseConverter, a converter separate from the
 * bulk-sign one, and forwards the UiResult to the wrapped collector.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import core.result.Outcome
import ui.result.UiResult

class SignResponseMapCollector(
    private val collector: FlowCollector<UiResult<Unit>>,
    private val viewModel: SyncViewModel
) : FlowCollector<Outcome<Unit>> {
    override suspend fun emit(value: Outcome<Unit>) {
        collector.emit(viewModel.getUpdateSignResponseConverter.convert(value))
    }
}
