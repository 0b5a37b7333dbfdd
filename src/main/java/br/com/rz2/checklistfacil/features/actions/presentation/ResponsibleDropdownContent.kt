/*
 * Renders the responsible-person field of the action form as a dropdown dialog input. It shows the
 * selected name, uses the responsible string as the placeholder, and calls onResponsibleClick to
 * open the dialog.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.R
import textinput.DropdownDialogSelectTextInput

/**
 * All three values are fixed at construction, so reflecting a changed selection requires a new
 * instance.
 */
internal class ResponsibleDropdownContent(
    private val selectedResponsibleName: String?,
    private val systemColor: Color,
    private val onResponsibleClick: () -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // A null name shows as an empty field.
        DropdownDialogSelectTextInput(
            value = selectedResponsibleName.orEmpty(),
            placeholder = stringResource(R.string.responsible),
            textColor = systemColor,
            testTag = "Responsible_DropdownDialogSelectTextInput",
            openDialog = onResponsibleClick
        )
    }
}
