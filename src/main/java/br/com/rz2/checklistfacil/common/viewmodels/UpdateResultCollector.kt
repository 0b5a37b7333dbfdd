/*
 * Turns the Boolean outcome of an update-availability check into model calls. Success forwards the
 * flag, an error posts NO_UPDATE, and the other states are ignored.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.flow.FlowCollector
import com.microsoft.clarity.resource.Resource
import com.microsoft.clarity.update.InAppUpdateStatus

private class UpdateResultCollector(private val model: SyncViewModel) : FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        when (value) {
            is Resource.Loading -> { /* Nothing yet */
            }
            is Resource.Idle -> { /* Nothing yet */
            }
            is Resource.Success -> {
                // The flag is forwarded whether it is true or false.
                model.updateAvailabilityChanged(value.data)
            }
            is Resource.Error -> {
                // A failed check is reported as NO_UPDATE, so the status still reaches a defined
                // value.
                model.postUpdateState(InAppUpdateStatus.NO_UPDATE)
            }
        }
    }
}
