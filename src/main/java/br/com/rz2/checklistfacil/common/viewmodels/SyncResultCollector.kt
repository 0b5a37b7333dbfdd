/*
 * Consumes sync results and acts only on the b.c case, passing the result and the item-file value
 * last stored by ItemFileCollector to onSyncFileResponse. The other subtypes are ignored.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.ga.n
import kotlinx.coroutines.flow.FlowCollector

private class SyncResultCollector(private val viewModel: SyncViewModel) :
    FlowCollector<b<com.microsoft.clarity.qa.b>> {
    override suspend fun emit(value: b<com.microsoft.clarity.qa.b>) {
        when (value) {
            is b.b -> {
            }

            is b.d -> {
            }

            is b.c -> {
                // Pairs the result with the current item file response, if one is ready
                val itemFileState = viewModel.itemFileResponseReadyState.value
                // When no b.c item-file value has been stored yet, the result is dropped and not
                // retried.
                if (itemFileState is b.c<*>) {
                    // The cast throws ClassCastException if the stored payload is not an n.
                    val itemFileResponse = itemFileState.a() as n
                    viewModel.onSyncFileResponse(value.a(), itemFileResponse)
                }
            }

            is b.a -> {
            }
        }
    }
}
