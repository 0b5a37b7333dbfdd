/*
 * Does the same write as SyncChecklistBooleanEmitter: each value replaces
 * syncChecklistLoadingState, so whichever collector emits last decides what it holds.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

internal class SyncChecklistBooleanEmitterSecond(private val model: SyncViewModel) :
    FlowCollector<b<Boolean>> {
    override suspend fun emit(value: b<Boolean>) {
        model.syncChecklistLoadingState.value = value
    }
}
