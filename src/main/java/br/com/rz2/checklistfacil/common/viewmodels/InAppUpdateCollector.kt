/*
 * A terminal collector that writes each emitted value into the view model's
 * inAppUpdateVersionsState, so the newest emission replaces the previous one.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import br.com.rz2.checklistfacil.domain.entity.inappupdate.InAppUpdateVersions
import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

private class InAppUpdateCollector(private val viewModel: SyncViewModel) :
    FlowCollector<b<InAppUpdateVersions>> {
    override suspend fun emit(value: b<InAppUpdateVersions>) {
        viewModel.inAppUpdateVersionsState.value = value
    }
}
