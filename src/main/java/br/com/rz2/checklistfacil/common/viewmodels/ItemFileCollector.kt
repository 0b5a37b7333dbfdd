/*
 * A terminal collector that stores each value in itemFileResponseReadyState, which
 * SyncResultCollector reads when a sync result arrives.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.ga.n
import kotlinx.coroutines.flow.FlowCollector

private class ItemFileCollector(private val viewModel: SyncViewModel) :
    FlowCollector<b<n>> {
    override suspend fun emit(value: b<n>) {
        viewModel.itemFileResponseReadyState.value = value
    }
}
