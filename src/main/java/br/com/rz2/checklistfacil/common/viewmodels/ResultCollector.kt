/*
 * Routes the outcome of an in-app update status request to the model. A successful status is
 * handed on, an error is reported as no update, and loading or idle are ignored.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.flow.FlowCollector
import com.microsoft.clarity.resource.Resource
import com.microsoft.clarity.update.InAppUpdateStatus

private class ResultCollector(private val model: SyncViewModel) : FlowCollector<Resource<InAppUpdateStatus>> {
    override suspend fun emit(value: Resource<InAppUpdateStatus>) {
        when (value) {
            is Resource.Loading -> {
                /* Nothing yet */
            }
            is Resource.Idle -> { /* Nothing yet */
            }
            is Resource.Success -> {
                // The status is passed as it is, with no check beyond the Success type.
                model.onUpdateResultReceived(value.data)
            }
            is Resource.Error -> {
                // An error is mapped to NO_UPDATE, so a failed check ends in the same status as
                // one that reports no update.
                model.postUpdateState(InAppUpdateStatus.NO_UPDATE)
            }
        }
    }
}
