/*
 * Stores each emitted Resource<Boolean> in the model's inAppUpdateCheckState, overwriting the
 * earlier value regardless of state.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.flow.FlowCollector
import com.microsoft.clarity.resource.Resource

private class UpdateDataEmitter(private val model: SyncViewModel) : FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        model.inAppUpdateCheckState.value = value
    }
}
