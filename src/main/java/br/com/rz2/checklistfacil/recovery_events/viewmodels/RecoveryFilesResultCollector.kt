/*
 * Feeds list results into the view model's waiting files: a b.c value passes its a() value to
 * addWaitingFiles, while b.d, b.b and b.a values are dropped without any view model call.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class RecoveryFilesResultCollector(
    private val viewModel: RecoveryEventsViewModel,
) : FlowCollector<b<List<com.microsoft.clarity.ma.d>>> {

    override suspend fun emit(value: b<List<com.microsoft.clarity.ma.d>>) = handleRecoveryFilesResult(value)

    private suspend fun handleRecoveryFilesResult(data: b<List<com.microsoft.clarity.ma.d>>) {
        if (data !is b.d && data !is b.b) {
            if (data is b.c) {
                viewModel.addWaitingFiles(data.a())
            } else if (data is b.a) {
            }
        }
    }
}
