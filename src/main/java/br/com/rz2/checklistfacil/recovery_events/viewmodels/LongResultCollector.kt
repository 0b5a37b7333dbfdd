/*
 * Forwards long results to the view model: when the value is b.c, its a() value is passed to
 * onFileUploaded, and every other case, including b.a, leaves the view model untouched.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class LongResultCollector(
    private val viewModel: RecoveryEventsViewModel,
) : FlowCollector<b<Long>> {

    override suspend fun emit(value: b<Long>) = handleLongResult(value)

    private suspend fun handleLongResult(data: b<Long>) {
        if (data !is b.d && data !is b.b) {
            if (data is b.c) {
                viewModel.onFileUploaded(data.a())
            } else if (data is b.a) {
            }
        }
    }
}
