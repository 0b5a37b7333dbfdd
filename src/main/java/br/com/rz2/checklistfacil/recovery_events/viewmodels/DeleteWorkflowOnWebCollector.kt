/*
 * Reacts to the results of deleting a workflow on the web: only a b.c value is acted on, and its
 * a() value goes to updateDeletedWorkflowOnWebById, while b.d, b.b and b.a cause no view model
 * call.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class DeleteWorkflowOnWebCollector(
    private val viewModel: RecoveryEventsViewModel,
) : FlowCollector<b<Long>> {

    override suspend fun emit(value: b<Long>) = handleDeleteWorkflowOnWebResult(value)

    private suspend fun handleDeleteWorkflowOnWebResult(data: b<Long>) {
        if (data !is b.d && data !is b.b) {
            if (data is b.c) {
                viewModel.updateDeletedWorkflowOnWebById(data.a())
            } else if (data is b.a) {
            }
        }
    }
}
