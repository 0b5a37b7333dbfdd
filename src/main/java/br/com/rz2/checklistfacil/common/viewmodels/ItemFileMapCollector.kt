/*
 * A generic adapter that casts each upstream value to qb.b, converts it with the view model's
 * itemFileResponseReadyToSyncConverter and forwards the result downstream.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.ga.n
import kotlinx.coroutines.flow.FlowCollector

private class ItemFileMapCollector<T>(
    private val collector: FlowCollector<b<n>>,
    private val viewModel: SyncViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value of any other type throws ClassCastException, which ends the collection.
        val result = viewModel.itemFileResponseReadyToSyncConverter.convert(value as com.microsoft.clarity.qb.b)
        collector.emit(result)
    }
}
