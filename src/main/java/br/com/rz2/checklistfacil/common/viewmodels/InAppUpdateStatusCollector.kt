/*
 * Pushes each collected in-app update status into the view model's requestInAppUpdateState,
 * replacing whatever that state held before.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

internal class InAppUpdateStatusCollector(private val model: SyncViewModel) :
    FlowCollector<b<com.microsoft.clarity.ta.b>> {
    override suspend fun emit(value: b<com.microsoft.clarity.ta.b>) {
        model.requestInAppUpdateState.value = value
    }
}
