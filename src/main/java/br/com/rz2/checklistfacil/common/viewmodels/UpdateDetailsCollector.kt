/*
 * Hands a successfully loaded ChecklistResponseDomain to the model. Loading, idle and error
 * results change nothing, so a failed load leaves the model untouched.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.domain.ChecklistResponseDomain
import com.microsoft.clarity.flow.FlowCollector
import com.microsoft.clarity.resource.Resource

private class UpdateDetailsCollector(private val model: SyncViewModel) :
    FlowCollector<Resource<ChecklistResponseDomain>> {
    override suspend fun emit(value: Resource<ChecklistResponseDomain>) {
        when (value) {
            is Resource.Loading -> {
                //Nothing yet
            }
            is Resource.Idle -> {
                //Nothing yet
            }
            is Resource.Success -> {
                // Only a Success result reaches the model. Its data is forwarded unchecked.
                model.onChecklistResponseReady(value.data)
            }
            is Resource.Error -> {
            }
        }
    }
}
