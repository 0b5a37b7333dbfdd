/*
 * Overwrites syncChecklistLoadingState with each collected value; the other two checklist emitters
 * share that field, so emission order decides what observers see.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

internal class SyncChecklistBooleanEmitterThird(private val model: SyncViewModel) :
    FlowCollector<b<Boolean>> {
    override suspend fun emit(value: b<Boolean>) {
        model.syncChecklistLoadingState.value = value
    }
}
