/*
 * Builds an EditActionEvent.SaveData from six form state holders and emits it through
 * EditActionViewModel.emitEvent. Each field is read by its own readEditAction helper, so those
 * helpers decide how raw state values become event fields.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import W0.q0_2
import br.com.rz2.checklistfacil.actions.presentation.uimodels.EditActionEvent
import br.com.rz2.checklistfacil.actions.presentation.viewmodels.EditActionViewModel

/**
 * The states are read when this function is called, so the event holds the values present at the
 * moment of saving. The function returns whatever emitEvent returns.
 */
internal fun emitEditActionSaveData(
    viewModel: EditActionViewModel,
    titleState: q0_2<Any>,
    descriptionState: q0_2<Any>,
    dateSelectedState: q0_2<Any>,
    selectedPriorityState: q0_2<Any>,
    selectedResponsibleIdState: q0_2<Any>,
    selectedStageIndexState: q0_2<Any>,
) = viewModel.emitEvent(
        event =
            EditActionEvent.SaveData(
                title = readEditActionTitle(titleState),
                description = readEditActionDescription(descriptionState),
                dateLimitValue = readEditActionDate(dateSelectedState),
                selectedPriority = readEditActionPriority(selectedPriorityState),
                selectedResponsibleId = readEditActionResponsibleId(selectedResponsibleIdState),
                selectedStageIndex = readEditActionStageIndex(selectedStageIndexState),
            ),
    )
