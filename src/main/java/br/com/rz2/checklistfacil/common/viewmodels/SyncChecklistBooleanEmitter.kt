/*
 * Writes every collected value into syncChecklistLoadingState, overwriting the previous one, so
 * observers see only the latest loading state.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

internal class SyncChecklistBooleanEmitter(private val model: SyncViewModel) :
    FlowCollector<b<Boolean>> {
    override suspend fun emit(
        value: b<Boolean>,
    ) {
        model.syncChecklistLoadingState.value = value
    }

}
