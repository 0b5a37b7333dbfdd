/*
 * Terminal collector that writes each upstream item into the view model's uploadFileToStorageState
 * rather than forwarding it.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

internal class LongStateCollector<T>(private val viewModel: RecoveryEventsViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Erasure means only b is checked, not its Long argument.
        val castedValue = value as b<Long>
        setLongState(castedValue)
    }

    suspend fun setLongState(value: b<Long>) {
        viewModel.uploadFileToStorageState.setValue(value)
    }
}
