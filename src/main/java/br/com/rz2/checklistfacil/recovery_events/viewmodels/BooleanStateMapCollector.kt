/*
 * Converts each upstream item with the view model's updateRecoveryObjectConverter and forwards the
 * resulting b<Boolean> downstream, one emission per item.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

class BooleanStateMapCollector<T>(
    private val collector: FlowCollector<b<Boolean>>,
    private val viewModel: RecoveryEventsViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Items of any other type throw ClassCastException here, ending collection.
        val castedValue = value as com.microsoft.clarity.qb.b
        val converted = viewModel.updateRecoveryObjectConverter.convert(castedValue)
        collector.emit(converted)
    }
}
