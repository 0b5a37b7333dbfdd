/*
 * Maps every StoreUpdateAvailability it receives to a Resource<Boolean> via the model's converter
 * and forwards it to the wrapped collector in arrival order.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.flow.FlowCollector
import com.microsoft.clarity.resource.Resource
import com.microsoft.clarity.store.StoreUpdateAvailability

class UpdateDataFlowCollector(
    private val collector: FlowCollector<Resource<Boolean>>,
    private val model: SyncViewModel
) : FlowCollector<StoreUpdateAvailability> {

    override suspend fun emit(value: StoreUpdateAvailability) {
        val result = model.checkUpdateAvailabilityOnStoreConverter.convert(value)
        // Forwarding happens inline, so the source waits until the downstream collector returns.
        collector.emit(result)
    }
}
