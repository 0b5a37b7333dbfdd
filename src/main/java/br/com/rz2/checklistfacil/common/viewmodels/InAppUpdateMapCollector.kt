/*
 * A mapping step for InAppUpdateFlow: each value goes through the view model's
 * requestInAppUpdateConverter and is emitted at once, suspending until downstream accepts it.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

internal class InAppUpdateMapCollector(private val collector: FlowCollector<b<com.microsoft.clarity.ta.b>>, private val model: SyncViewModel) :
    FlowCollector<com.microsoft.clarity.qb.b> {
    override suspend fun emit(value: com.microsoft.clarity.qb.b) {
        collector.emit(model.requestInAppUpdateConverter.convert(value))
    }
}
