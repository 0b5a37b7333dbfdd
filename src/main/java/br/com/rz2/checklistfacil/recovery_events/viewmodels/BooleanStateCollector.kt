/*
 * Pushes every value of a flow into the view model's updateRecoveryObjectState unchanged, with no
 * filtering by case.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanStateCollector<T>(private val viewModel: RecoveryEventsViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // At runtime only the b type is checked, because the Boolean type argument is erased.
        val castedValue = value as b<Boolean>
        setBooleanState(castedValue)
    }

    suspend fun setBooleanState(value: b<Boolean>) {
        viewModel.updateRecoveryObjectState.setValue(value)
    }
}
