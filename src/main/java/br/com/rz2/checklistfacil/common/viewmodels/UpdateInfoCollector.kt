/*
 * Passes a successfully loaded ItemResponseFileDomain to the model. Loading, idle and error states
 * are ignored, so no call is made when the load fails.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.domain.ItemResponseFileDomain
import com.microsoft.clarity.flow.FlowCollector
import com.microsoft.clarity.resource.Resource

private class UpdateInfoCollector(private val model: SyncViewModel) :
    FlowCollector<Resource<ItemResponseFileDomain>> {
    override suspend fun emit(value: Resource<ItemResponseFileDomain>) {
        when (value) {
            is Resource.Loading -> {
                //Nothing yet
            }
            is Resource.Idle -> {
                //Nothing yet
            }
            is Resource.Success -> {
                // The data is forwarded exactly as received. Each success triggers one call.
                model.onItemResponseFileReady(value.data)
            }
            is Resource.Error -> {
            }
        }
    }
}
