/*
 * A cold flow wrapper: every collect call collects the untyped upstream through
 * ItemFileMapCollector, so downstream gets the converted values in upstream order.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.ga.n
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ItemFileFlow(private val upstream: Flow<Any?>, private val viewModel: SyncViewModel) :
    Flow<b<n>> {
    override suspend fun collect(collector: FlowCollector<b<n>>) =
        upstream.collect(ItemFileMapCollector(collector, viewModel)) // Downstream
}
