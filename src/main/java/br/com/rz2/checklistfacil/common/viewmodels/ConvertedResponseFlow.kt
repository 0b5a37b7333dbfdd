/*
 * Wraps an upstream flow so each collection runs through a SyncFileMapCollector built from the
 * downstream collector and the shared SyncViewModel.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConvertedResponseFlow(
    private val upstream: Flow<b<out com.microsoft.clarity.qa.b>>,
    private val model: SyncViewModel
) : Flow<b<out com.microsoft.clarity.qa.b>> {
    override suspend fun collect(collector: FlowCollector<b<out com.microsoft.clarity.qa.b>>) {
        upstream.collect(SyncFileMapCollector(collector, model))
    }
}
