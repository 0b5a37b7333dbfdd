/*
 * Sends each upstream element through a ConvertingCollector, which casts and converts it with the
 * model before it reaches this flow's collector.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateItemResponseFlow(
    private val upstream: Flow<*>,
    private val model: SyncViewModel
) : Flow<b<Unit>> {
    override suspend fun collect(collector: FlowCollector<b<Unit>>) {
        upstream.collect(ConvertingCollector<b<Unit>>(collector, model))
    }
}
