/*
 * Lazily adapts a flow of store-availability values into Resource<Boolean> values by routing each
 * one through SyncAllUpdateFlowCollector, bound to the given collector and model.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.flow.Flow
import com.microsoft.clarity.flow.FlowCollector
import com.microsoft.clarity.resource.Resource
import com.microsoft.clarity.store.StoreUpdateAvailability

class SyncAllUpdateFlow(
    private val source: Flow<StoreUpdateAvailability>,
    private val model: SyncViewModel
) : Flow<Resource<Boolean>> {

    override suspend fun collect(collector: FlowCollector<Resource<Boolean>>) {
        // Collecting this flow collects the source once and returns after the source finishes.
        val result = source.collect(SyncAllUpdateFlowCollector(collector, model))
        return result
    }
}
