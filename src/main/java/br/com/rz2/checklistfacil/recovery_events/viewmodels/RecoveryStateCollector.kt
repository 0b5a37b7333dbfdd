/*
 * Terminal collector that stores each upstream item in the view model's
 * saveRecoveryFilesListStateFlow instead of passing it on.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

internal class RecoveryStateCollector<T>(private val viewModel: RecoveryEventsViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only b is checked at runtime; its Unit argument is erased.
        val castedValue = value as b<Unit>
        setRecoveryState(castedValue)
    }

    suspend fun setRecoveryState(value: b<Unit>) {
        viewModel.saveRecoveryFilesListStateFlow.setValue(value)
    }
}
