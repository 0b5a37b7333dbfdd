/*
 * Converts each upstream value by casting it to com.microsoft.clarity.qb.b and passing it through
 * the view model's checklistResponseReadyToSyncConverter, then emits the result downstream.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.ga.d
import kotlinx.coroutines.flow.FlowCollector

private class ChecklistResponseMapCollector<T>(
    private val collector: FlowCollector<b<d>>,
    private val viewModel: SyncViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any value of another type.
        val result = viewModel.checklistResponseReadyToSyncConverter.convert(value as com.microsoft.clarity.qb.b)
        collector.emit(result)
    }
}
