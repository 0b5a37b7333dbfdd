/*
 * Handles the save click on the create-action form as a plain () -> Unit callback. It reads the
 * title from titleState. A null or blank title sets the required-title flag and calls f() on
 * titleFocusRequester. Any other title launches a CreateActionSaveJob through coroutineScope.d,
 * with the view model and the six form state holders.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import W0.q0_2
import Yj.P_2
import Yj.d
import Yj.e0_2
import androidx.compose.ui.focus.m_2
import androidx.compose.ui.platform.A1_2
import br.com.rz2.checklistfacil.actions.presentation.viewmodels.CreateActionViewModel

internal class CreateActionOnSaveClick(
    private val keyboardController: A1_2?,
    private val titleFocusRequester: m_2,
    private val coroutineScope: P_2,
    private val titleState: q0_2<Any>,
    private val showRequiredTitleFillState: q0_2<Any>,
    private val viewModel: CreateActionViewModel,
    private val descriptionState: q0_2<Any>,
    private val dateSelectedState: q0_2<Any>,
    private val selectedPriorityState: q0_2<Any>,
    private val selectedResponsibleIdState: q0_2<Any>,
    private val selectedStageIndexState: q0_2<Any>,
) : () -> Unit {
    override fun invoke() {
        // This runs before the title check, so it happens on both paths. It is skipped when
        // keyboardController is null.
        keyboardController?.b()
        val title = titleState.getCreateActionTitle()
        // A whitespace-only title such as "  " counts as missing, so no save job is launched for
        // it.
        if (title.isNullOrBlank()) {
            showRequiredTitleFillState.writeShowRequiredTitleFill(value = true)
            titleFocusRequester.f()
        } else {
            // The job gets the state holders themselves, not values read here.
            coroutineScope.d(
                context = e0_2.b(),
                block =
                    CreateActionSaveJob(
                        viewModel = viewModel,
                        titleState = titleState,
                        descriptionState = descriptionState,
                        dateSelectedState = dateSelectedState,
                        selectedPriorityState = selectedPriorityState,
                        selectedResponsibleIdState = selectedResponsibleIdState,
                        selectedStageIndexState = selectedStageIndexState,
                    ),
            )
        }
    }
}
