/*
 * Builds a suspend lambda with a P_2 receiver that marks the view model to close the screen and
 * then saves the action. The values it saves come from the six holders, which are read when the
 * lambda runs, not when saveActionClick is called.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import W0.q0_2

import Yj.P_2

import br.com.rz2.checklistfacil.actions.presentation.viewmodels.CreateActionViewModel

/**
 * setShouldCloseScreen(true) runs before saveAction, so the flag is already set if saveAction
 * throws.
 */
internal fun saveActionClick(
    viewModel: CreateActionViewModel,
    title: q0_2<String>,
    description: q0_2<String>,
    dateSelected: q0_2<String>,
    selectedPriority: q0_2<Int>,
    selectedResponsibleId: q0_2<Long>,
    selectedStageIndex: q0_2<Int>,
): suspend P_2.() -> Unit = {
    viewModel.setShouldCloseScreen(true)
    viewModel.saveAction(
        `CreateActionScreen_UHYHOoU$lambda$11`(title),
        `CreateActionScreen_UHYHOoU$lambda$18`(description),
        `CreateActionScreen_UHYHOoU$lambda$66`(dateSelected),
        `CreateActionScreen_UHYHOoU$lambda$38`(selectedPriority),
        `CreateActionScreen_UHYHOoU$lambda$55`(selectedResponsibleId),
        `CreateActionScreen_UHYHOoU$lambda$45`(selectedStageIndex),
    )
}
