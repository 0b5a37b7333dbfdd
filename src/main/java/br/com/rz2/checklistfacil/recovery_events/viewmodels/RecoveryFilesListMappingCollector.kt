/*
 * Converts each upstream item into a list result through the view model's
 * recoveryFilesListConverter and emits it to the wrapped collector, one output per input, in the
 * same order.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

class RecoveryFilesListMappingCollector(
    private val collector: FlowCollector<b<List<com.microsoft.clarity.ma.d>>>,
    private val viewModel: RecoveryEventsViewModel
) : FlowCollector<com.microsoft.clarity.qb.b> {

    override suspend fun emit(value: com.microsoft.clarity.qb.b) {
        val resource: b<List<com.microsoft.clarity.ma.d>> =
            viewModel.recoveryFilesListConverter.convert(value)
        collector.emit(resource)
    }
}
