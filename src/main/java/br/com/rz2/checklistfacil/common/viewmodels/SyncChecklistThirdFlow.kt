/*
 * Does no work until collect, then re-collects source for each collector, routing every item
 * through SyncChecklistThirdMapCollector for conversion before delivery.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SyncChecklistThirdFlow(private val source: Flow<com.microsoft.clarity.qb.b>,
private val model: SyncViewModel) : Flow<b<Boolean>> {
    override suspend fun collect(collector: FlowCollector<b<Boolean>>) {
        source.collect(::SyncChecklistThirdMapCollector.invoke(collector,
            model))
    }
}
