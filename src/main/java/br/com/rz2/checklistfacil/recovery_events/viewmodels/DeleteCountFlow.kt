/*
 * Wraps an upstream flow so each item is converted by the view model's deleteWorkflowConverter
 * before reaching the downstream collector, and nothing runs until collect is called.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteCountFlow(
    private val flow: Flow<com.microsoft.clarity.qb.b>,
    private val viewModel: RecoveryEventsViewModel
) : Flow<b<Long>> {

    override suspend fun collect(collector: FlowCollector<b<Long>>) {
        flow.collect(DeleteCountMappingCollector(collector, viewModel))
    }
}
