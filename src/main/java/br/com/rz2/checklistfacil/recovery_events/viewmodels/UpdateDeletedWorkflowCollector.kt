/*
 * Listens for the outcome of updating deleted workflows and calls refreshWorkflowsToDelete when
 * the value is b.c; the value's content is not read, and every other case is ignored.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class UpdateDeletedWorkflowCollector(
    private val viewModel: RecoveryEventsViewModel,
) : FlowCollector<b<Unit>> {

    override suspend fun emit(value: b<Unit>) = handleUpdateDeletedWorkflowResult(value)

    private suspend fun handleUpdateDeletedWorkflowResult(data: b<Unit>) {
        if (data !is b.d && data !is b.b) {
            if (data is b.c) {
                viewModel.refreshWorkflowsToDelete()
            } else if (data is b.a) {
            }
        }
    }
}
