/*
 * Handles the list of workflows to delete: when the emitted value is b.c, its a() value is passed
 * to deleteWorkflowFromResponse, while b.d, b.b and b.a values trigger nothing in the view model.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class WorkflowsToDeleteCollector(
    private val viewModel: RecoveryEventsViewModel,
) : FlowCollector<b<com.microsoft.clarity.ra.b>> {

    override suspend fun emit(value: b<com.microsoft.clarity.ra.b>) = handleWorkflowsToDeleteResult(value)

    private suspend fun handleWorkflowsToDeleteResult(data: b<com.microsoft.clarity.ra.b>) {
        if (data !is b.d && data !is b.b) {
            if (data is b.c) {

                viewModel.deleteWorkflowFromResponse(data.a())

            } else if (data is b.a) {

            }
        }
    }
}
