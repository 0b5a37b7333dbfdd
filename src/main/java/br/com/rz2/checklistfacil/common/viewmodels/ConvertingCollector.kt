/*
 * Casts each upstream value to com.microsoft.clarity.qb.b, converts it with the model's
 * requestInAppUpdateConverter and emits the result downstream; any other value type throws
 * ClassCastException.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

class ConvertingCollector<T>(
    private val collector: FlowCollector<b<Unit>>,
    private val model: SyncViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val r = value as com.microsoft.clarity.qb.b
        val newR = model.requestInAppUpdateConverter.convert(r)
        collector.emit(newR)
    }
}
