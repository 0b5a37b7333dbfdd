/*
 * Presents an Outcome<Unit> flow as a UiResult<Unit> flow; collecting it collects the source
 * through a SignResponseMapCollector, which does the conversion.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import core.result.Outcome
import ui.result.UiResult

class SignResponseFlow(
    private val flow: Flow<Outcome<Unit>>,
    private val viewModel: SyncViewModel,
) : Flow<UiResult<Unit>> {
    override suspend fun collect(
        collector: FlowCollector<UiResult<Unit>>
    ) {
        flow.collect(SignResponseMapCollector(collector, viewModel))
    }
}
