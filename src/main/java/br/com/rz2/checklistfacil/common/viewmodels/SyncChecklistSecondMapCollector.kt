/*
 * Converts each item with the view model's syncChecklistConverter and emits the result downstream;
 * because emit suspends, the source waits for the downstream collector.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

internal class SyncChecklistSecondMapCollector(private val collector: FlowCollector<b<Boolean>>,
                                      private val model: SyncViewModel) :
    FlowCollector<com.microsoft.clarity.qb.b> {
    override suspend fun emit(value: com.microsoft.clarity.qb.b) {
        collector.emit(model.syncChecklistConverter.convert(value))
    }

}
