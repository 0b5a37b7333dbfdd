/*
 * Handles the result of saving recovery files: a b.c value hands its a() value to
 * onRecoveryFilesSaved, while b.d, b.b and b.a values produce no call.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class RecoveryFilesEventCollector(
    private val viewModel: RecoveryEventsViewModel,
) : FlowCollector<b<List<com.microsoft.clarity.ma.d>>> {

    override suspend fun emit(value: b<List<com.microsoft.clarity.ma.d>>) = handleRecoveryFilesEvent(value)

    private suspend fun handleRecoveryFilesEvent(data: b<List<com.microsoft.clarity.ma.d>>) {
        if (data !is b.d && data !is b.b) {
            if (data is b.c) {
                viewModel.onRecoveryFilesSaved(data.a())
            } else if (data is b.a) {

            }
        }
    }
}
