/*
 * Drives the next step for each workflow result: a b.c value passes its a() value to
 * uploadRecoveryFile, a b.a value passes its a() value to markPendingFileNotFound, and b.d or b.b
 * values are skipped.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class WorkflowResultCollector(
    private val viewModel: RecoveryEventsViewModel,
) : FlowCollector<b<com.microsoft.clarity.ma.a>> {

    override suspend fun emit(value: b<com.microsoft.clarity.ma.a>) = handleWorkflowResult(value)

    private suspend fun handleWorkflowResult(data: b<com.microsoft.clarity.ma.a>) {
        if (data !is b.d && data !is b.b) {
            if (data is b.c) {
                viewModel.uploadRecoveryFile(data.a())
            } else if (data is b.a) {
                viewModel.markPendingFileNotFound(data.a())
            }
        }
    }
}
