/*
 * Wraps a downstream collector: each upstream value is converted by the view model's
 * update-versions converter and the result is emitted downstream, one result per value, in
 * upstream order.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import br.com.rz2.checklistfacil.domain.entity.inappupdate.InAppUpdateVersions
import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

private class SyncInAppUpdateMapCollector<T>(
    private val collector: FlowCollector<b<InAppUpdateVersions>>,
    private val viewModel: SyncViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException if upstream emits anything other than qb.b.
        val result = viewModel.fetchInAppUpdateVersionsConverter.convert(value as com.microsoft.clarity.qb.b)
        collector.emit(result)
    }
}
