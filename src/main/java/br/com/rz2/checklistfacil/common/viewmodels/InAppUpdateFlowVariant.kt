/*
 * The same delegating pattern as InAppUpdateFlow, with an untyped upstream and a downstream typed
 * for InAppUpdateVersions, and conversion handed to InAppUpdateMapCollector.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import br.com.rz2.checklistfacil.domain.entity.inappupdate.InAppUpdateVersions
import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class InAppUpdateFlowVariant(private val upstream: Flow<Any?>, private val viewModel: SyncViewModel) :
    Flow<b<InAppUpdateVersions>> {
    /**
     * Nothing runs until a downstream collector calls this, and each call collects upstream again
     * from the start.
     */
    override suspend fun collect(collector: FlowCollector<b<InAppUpdateVersions>>) =
        upstream.collect(InAppUpdateMapCollector(collector, viewModel)) // Downstream
}
