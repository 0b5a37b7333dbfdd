/*
 * Maps each source item through whatever model.SyncResultConverter() returns, called afresh per
 * item, then emits the converted value downstream, suspending until the collector accepts it.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

internal class SyncChecklistMapCollector(private val collector: FlowCollector<b<Boolean>>,
                                private val model: SyncViewModel) :
    FlowCollector<com.microsoft.clarity.qb.b> {
    override suspend fun emit(value: com.microsoft.clarity.qb.b) {
        collector.emit(model.SyncResultConverter().convert(value))
    }

}
