/*
 * Feeds the outcome of an in-app versions request into the model. Successful versions go to
 * onInAppVersionsReceived, an error posts NO_UPDATE, and loading or idle states are ignored.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import br.com.rz2.checklistfacil.domain.entity.inappupdate.InAppUpdateVersions
import com.microsoft.clarity.flow.FlowCollector
import com.microsoft.clarity.resource.Resource
import com.microsoft.clarity.update.InAppUpdateStatus

private class VersionsCollector(private val model: SyncViewModel) :
    FlowCollector<Resource<InAppUpdateVersions>> {
    override suspend fun emit(value: Resource<InAppUpdateVersions>) {
        when (value) {
            is Resource.Loading -> {
                /* Nothing yet */
            }
            is Resource.Idle -> { /* Nothing yet */
            }
            is Resource.Success -> {
                // The versions object is handed over as received. Each Success emission calls the
                // model once.
                model.onInAppVersionsReceived(value.data)
            }
            is Resource.Error -> {
                // On error the versions are never read. NO_UPDATE is posted instead, so the
                // failure ends in an explicit no-update status.
                model.postUpdateState(InAppUpdateStatus.NO_UPDATE)
            }
        }
    }
}
