/*
 * Acts as a cold flow: each call to collect subscribes to source anew and hands every item through
 * SyncChecklistMapCollector, which converts it before passing it on.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SyncChecklistFlow(private val source: Flow<com.microsoft.clarity.qb.b>,
                        private val model: SyncViewModel) :
    Flow<b<Boolean>> {
    override suspend fun collect(collector: FlowCollector<b<Boolean>>) {
        source.collect(::SyncChecklistMapCollector.invoke(collector, model))
    }
}
