/*
 * Exposes a flow of store-availability values as a Resource<Boolean> flow. Each collection wraps
 * the caller's collector in a new SyncUpdateFlowCollector.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.flow.Flow
import com.microsoft.clarity.flow.FlowCollector
import com.microsoft.clarity.resource.Resource
import com.microsoft.clarity.store.StoreUpdateAvailability

class SyncUpdateFlow(
    private val source: Flow<StoreUpdateAvailability>,
    private val model: SyncViewModel
) : Flow<Resource<Boolean>> {

    override suspend fun collect(collector: FlowCollector<Resource<Boolean>>) {
        // The work is deferred until collect is called. It completes when the source flow
        // completes.
        val result = source.collect(SyncUpdateFlowCollector(collector, model))
        return result
    }
}
