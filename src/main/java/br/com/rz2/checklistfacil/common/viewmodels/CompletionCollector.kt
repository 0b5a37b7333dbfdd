/*
 * Asks the model for a sync each time a Resource<Unit> stream reports success. Loading, idle and
 * error results are dropped with no effect.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.flow.FlowCollector
import com.microsoft.clarity.resource.Resource

private class CompletionCollector(private val model: SyncViewModel) :
    FlowCollector<Resource<Unit>> {
    override suspend fun emit(value: Resource<Unit>) {
        when (value) {
            is Resource.Loading -> {
                /* Nothing yet */
            }
            is Resource.Idle -> { /* Nothing yet */
            }
            is Resource.Success -> {
                // Success carries Unit, so no payload is read. A stream that succeeds twice
                // triggers two sync requests.
                model.onSyncRequested()
            }
            is Resource.Error -> {
                /* Nothing yet */
            }
        }
    }
}
