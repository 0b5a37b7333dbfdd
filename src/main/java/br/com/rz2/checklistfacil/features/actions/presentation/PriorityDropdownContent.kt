/*
 * Renders the priority field of the action form as a dropdown dialog input. The field opens its
 * dialog through onPriorityClick, and its shown text is the string resource that
 * ActionPlanPriorityType maps to the selected index.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.features.actions.domain.enums.ActionPlanPriorityType
import textinput.DropdownDialogSelectTextInput

internal class PriorityDropdownContent(
    private val selectedPriority: Int?,
    private val systemColor: Color,
    private val onPriorityClick: () -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // A null selectedPriority is passed straight to getStringResourceByIndex, so that method
        // decides what a missing priority shows. The test tag lets UI tests locate this field.
        DropdownDialogSelectTextInput(
            value = stringResource(ActionPlanPriorityType.getStringResourceByIndex(selectedPriority)),
            placeholder = stringResource(R.string.priority_title),
            textColor = systemColor,
            testTag = "Priority_DropdownDialogSelectTextInput",
            openDialog = onPriorityClick
        )
    }
}
