/*
 * Keeps the upstream element type but routes every item through RecoveryFilesMappingCollector,
 * built per collect call with the view model, so downstream sees only what that collector emits.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.ma.d
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeletedWorkflowFlow(
    private val upstream: Flow<b<List<d>>>,
    private val viewModel: RecoveryEventsViewModel,
) : Flow<b<List<d>>> {
    override suspend fun collect(collector: FlowCollector<b<List<d>>>) {
        upstream.collect(
            RecoveryFilesMappingCollector(collector, viewModel)
        )
    }
}
