/*
 * Converts each Outcome from upstream with the view model's requestInAppUpdateConverter and
 * forwards the UiResult downstream, one for one and in order, suspending until downstream accepts
 * it.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import core.result.Outcome
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult
import update.UpdatePriority

class InAppUpdateMappingCollector constructor(
    private val collector: FlowCollector<UiResult<UpdatePriority>>,
    private val viewModel: SyncViewModel
) : FlowCollector<Outcome<*>> {
    override suspend fun emit(value: Outcome<*>) {
        collector.emit(
            viewModel.requestInAppUpdateConverter.convert(value)
        )
    }
}
