/*
 * Converts each upstream item with the view model's lookForFileInDirectoriesConverter and emits
 * the b<Long> result to the downstream collector.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

class LongStateMapCollector<T>(
    private val collector: FlowCollector<b<Long>>,
    private val viewModel: RecoveryEventsViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Other item types throw ClassCastException, stopping the collection.
        val castedValue = value as com.microsoft.clarity.qb.b
        val converted = viewModel.lookForFileInDirectoriesConverter.convert(castedValue)
        collector.emit(converted)
    }
}
