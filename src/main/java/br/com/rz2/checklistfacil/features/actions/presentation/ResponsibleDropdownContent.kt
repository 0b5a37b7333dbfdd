package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.R
import textinput.DropdownDialogSelectTextInput

/**
 * Renders the responsible dropdown as a list item, showing the selected name as plain text.
 */
private class ResponsibleDropdownContent(
    private val selectedResponsibleName: String?,
    private val systemColor: Long,
    private val onResponsibleClick: () -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // A null name is passed through, so the input decides what an empty selection looks like.
        DropdownDialogSelectTextInput(
            selectedOption = selectedResponsibleName,
            title = stringResource(R.string.responsible),
            systemColor = systemColor,
            testTag = "Responsible_DropdownDialogSelectTextInput",
            onDropdownContentClick = onResponsibleClick
        )
    }
}
