/*
 * Works like SyncChecklistFlow, but items pass through SyncChecklistSecondMapCollector; nothing
 * runs until collect is called, and each collect starts a new pass over source.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SyncChecklistSecondFlow(private val source: Flow<com.microsoft.clarity.qb.b>,
                              private val model: SyncViewModel) :
    Flow<b<Boolean>> {
    override suspend fun collect(collector: FlowCollector<b<Boolean>>) {
        source.collect(::SyncChecklistSecondMapCollector.invoke(collector, model))
    }

}
