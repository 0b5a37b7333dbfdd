/*
 * Stores every emitted value, whatever its case, into the view model's countDownJob, so each
 * emission replaces the previous one.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class DeleteCountStateCollector<T>(private val viewModel: RecoveryEventsViewModel) :
    FlowCollector<b<Long>> {

    override suspend fun emit(value: b<Long>) = handleCountState(value)

    private suspend fun handleCountState(data: b<Long>) {
        viewModel.countDownJob.value = data
    }
}
