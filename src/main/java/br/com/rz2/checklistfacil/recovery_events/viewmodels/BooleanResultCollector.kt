/*
 * Forwards boolean results from a flow to the view model: each emitted value goes through
 * handleBooleanResult, and only a b.c value triggers refreshRecoveryFilesList with its a() value.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class BooleanResultCollector(
    private val viewModel: RecoveryEventsViewModel,
) : FlowCollector<b<Boolean>> {

    override suspend fun emit(value: b<Boolean>) = handleBooleanResult(value)

    private suspend fun handleBooleanResult(data: b<Boolean>) {
        if (data !is b.d && data !is b.b) {
            if (data is b.c) {
                viewModel.refreshRecoveryFilesList(data.a())
                data.a()
            } else if (data is b.a) {
            }
        }
    }
}
