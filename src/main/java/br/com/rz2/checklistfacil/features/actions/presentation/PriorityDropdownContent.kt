package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.features.actions.domain.enums.ActionPlanPriorityType
import textinput.DropdownDialogSelectTextInput

/**
 * Renders the priority dropdown as a list item, showing the option for the selected priority
 * index.
 */
private class PriorityDropdownContent(
    private val selectedPriority: Int?,
    private val systemColor: Long,
    private val onPriorityClick: () -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Unlike the stage field, a null priority is passed through as is, so the enum lookup
        // decides what shows when nothing is chosen.
        DropdownDialogSelectTextInput(
            selectedOptionResId = ActionPlanPriorityType.getStringResourceByIndex(selectedPriority),
            title = stringResource(R.string.priority_title),
            systemColor = systemColor,
            testTag = "Priority_DropdownDialogSelectTextInput",
            onDropdownContentClick = onPriorityClick
        )
    }
}
