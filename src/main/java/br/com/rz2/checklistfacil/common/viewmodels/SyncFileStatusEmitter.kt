/*
 * Stores each collected file status in syncFileResponseState, replacing the earlier value, so only
 * the most recent status stays visible to readers.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

internal class SyncFileStatusEmitter(private val model: SyncViewModel) :
    FlowCollector<b<com.microsoft.clarity.qa.b>> {
    override suspend fun emit(value: b<com.microsoft.clarity.qa.b>) {
        model.syncFileResponseState.value = value
    }
}
