/*
 * Mirrors every emitted list result, whatever its case, into the view model's
 * waitingRecoveryFiles, so that holder always shows the most recent emission of the flow it
 * collects.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class RecoveryFilesListStateCollector(
    private val viewModel: RecoveryEventsViewModel,
) : FlowCollector<b<List<com.microsoft.clarity.ma.d>>> {

    override suspend fun emit(
        value: b<List<com.microsoft.clarity.ma.d>>,
    ) = handleFilesListState(value)

    private suspend fun handleFilesListState(data: b<List<com.microsoft.clarity.ma.d>>) {
        viewModel.waitingRecoveryFiles.value = data
    }
}
