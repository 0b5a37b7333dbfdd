/*
 * Handles the save tap on the create-action screen. It hides the keyboard and checks that the
 * title is not blank. Only then does it launch a main-thread coroutine that marks the view model
 * to close the screen and passes the current form values to saveAction.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

class OnSaveClickAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val titleFocusRequester: FocusRequester,
    private val coroutineScope: CoroutineScope,
    private val title: MutableState<String>,
    private val showRequiredTitleFill: MutableState<Boolean>,
    private val viewModel: CreateActionViewModel,
    private val description: MutableState<String>,
    private val dateSelected: MutableState<Date>,
    private val selectedPriority: MutableState<Int>,
    private val selectedResponsibleId: MutableState<Long>,
    private val selectedStageIndex: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        // Basic validation
        if (title.value.isBlank()) {
            // isBlank treats whitespace-only titles like "  " as empty too. The flag and the focus
            // request point the user at the missing title, and returning here means nothing is
            // saved.
            showRequiredTitleFill.value = true
            titleFocusRequester.requestFocus()
            return
        }

        // The state values are read when the coroutine runs, not at the moment of the tap.
        // shouldCloseScreen is set before saveAction is called.
        coroutineScope.launch(Dispatchers.Main) {
            viewModel.shouldCloseScreen = true
            viewModel.saveAction(
                title.value,
                description.value,
                dateSelected.value,
                selectedPriority.value,
                selectedResponsibleId.value,
                selectedStageIndex.value,
            )
        }
    }
}
