/*
 * Reads the edit form's state holders and sends their current values to the view model as one save
 * event.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.runtime.MutableState
import java.util.Date

private fun saveActionData(
    viewModel: EditActionViewModel,
    title: MutableState<String>,
    description: MutableState<String>,
    dateSelected: MutableState<Date?>,
    selectedPriority: MutableState<Int>,
    selectedResponsibleId: MutableState<Long?>,
    selectedStageIndex: MutableState<Int>
) {
  // Values are read at call time, so the event is a snapshot of the form; they are passed
  // positionally in SaveData's parameter order.
  viewModel.emitEvent(
      EditActionEvent.SaveData(
          title.value,
          description.value,
          dateSelected.value,
          selectedPriority.value,
          selectedResponsibleId.value,
          selectedStageIndex.value))
}
