/*
 * Converts each item with syncChecklistConverter, the same converter
 * SyncChecklistSecondMapCollector uses, and forwards each result to the wrapped collector in
 * arrival order.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

internal class SyncChecklistThirdMapCollector(private val collector: FlowCollector<b<Boolean>>,
                                     private val model: SyncViewModel) :
    FlowCollector<com.microsoft.clarity.qb.b> {
    override suspend fun emit(value: com.microsoft.clarity.qb.b) {
        collector.emit(model.syncChecklistConverter.convert(value))
    }
}
