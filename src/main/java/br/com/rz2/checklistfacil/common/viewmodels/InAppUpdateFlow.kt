/*
 * A flow that, when collected, collects the source and routes every value through an
 * InAppUpdateMapCollector, so downstream receives one converted value per source value.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InAppUpdateFlow(private val source: Flow<com.microsoft.clarity.qb.b>, private val model: SyncViewModel) :
    Flow<b<com.microsoft.clarity.ta.b>> {
    override suspend fun collect(collector: FlowCollector<b<com.microsoft.clarity.ta.b>>) {
        // A new InAppUpdateMapCollector is built on each collect call.
        source.collect(::InAppUpdateMapCollector.invoke(collector, model))
    }
}
