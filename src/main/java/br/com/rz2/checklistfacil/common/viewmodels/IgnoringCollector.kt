/*
 * Takes in each Resource<Boolean> and discards it, whatever its state, so collecting a flow with
 * this object only runs that flow to completion.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.flow.FlowCollector
import com.microsoft.clarity.resource.Resource

private object IgnoringCollector : FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        // Every branch is empty, so nothing reaches the model or the caller.
        when (value) {
            is Resource.Loading -> { /* Nothing yet */
            }
            is Resource.Idle -> { /* Nothing yet */
            }
            is Resource.Success -> { /* Nothing yet */
            }
            is Resource.Error -> { /* Nothing yet */
            }
        }
    }
}
