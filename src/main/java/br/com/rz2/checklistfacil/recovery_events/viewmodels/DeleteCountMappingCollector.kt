/*
 * Adapts one collector type to another: each upstream value is converted through
 * deleteWorkflowConverter and emitted downstream in the same order, one output per input.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

class DeleteCountMappingCollector(
    private val collector: FlowCollector<b<Long>>,
    private val viewModel: RecoveryEventsViewModel
) : FlowCollector<com.microsoft.clarity.qb.b> {

    override suspend fun emit(value: com.microsoft.clarity.qb.b) {
        val resource: b<Long> = viewModel.deleteWorkflowConverter.convert(value)
        collector.emit(resource)
    }
}
