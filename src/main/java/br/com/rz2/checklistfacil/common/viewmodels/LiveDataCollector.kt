/*
 * Writes each emitted value into model.itemResponseUpdateState, so that state holds the latest
 * emission.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

@Suppress("unused")
internal class LiveDataCollector(
    private val model: SyncViewModel
) : FlowCollector<b<Unit>> {
    override suspend fun emit(value: b<Unit>) {
        model.itemResponseUpdateState.value = value
    }
}
