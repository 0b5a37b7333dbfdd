/*
 * Converts each source item with syncFileConverter and emits it downstream; an exception from the
 * converter or from the downstream emit propagates and ends the collection.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

internal class SyncFileMapCollector(private val collector: FlowCollector<b<com.microsoft.clarity.qa.b>>,
                           private val model: SyncViewModel) :
    FlowCollector<com.microsoft.clarity.qb.b> {
    override suspend fun emit(value: com.microsoft.clarity.qb.b) {
        collector.emit(model.syncFileConverter.convert(value))
    }

}
