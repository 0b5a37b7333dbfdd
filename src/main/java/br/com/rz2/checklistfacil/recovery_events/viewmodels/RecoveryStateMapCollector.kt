/*
 * Converts each upstream item with the view model's updateDeletedWorkflowOnWebConverter and passes
 * the b<Unit> result to the downstream collector.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

class RecoveryStateMapCollector<T>(
    private val collector: FlowCollector<b<Unit>>,
    private val viewModel: RecoveryEventsViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other item type throws ClassCastException, ending collection.
        val castedValue = value as com.microsoft.clarity.qb.b
        val converted = viewModel.updateDeletedWorkflowOnWebConverter.convert(castedValue)
        collector.emit(converted)
    }
}
