/*
 * Routes boolean results to the view model's error handlers: b.d and b.b values are dropped, b.c
 * goes to onFileUploadError and b.a goes to onWorkflowDeleteError, each receiving data.a().
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class BooleanStateCollectorVariant(
    private val viewModel: RecoveryEventsViewModel,
) : FlowCollector<b<Boolean>> {

    override suspend fun emit(value: b<Boolean>) = handleBooleanState(value)

    private suspend fun handleBooleanState(data: b<Boolean>) {
        if (data !is b.d && data !is b.b) {
            if (data is b.c) {
                viewModel.onFileUploadError(data.a())
            } else if (data is b.a) {
                viewModel.onWorkflowDeleteError(data.a())
            }
        }
    }
}
