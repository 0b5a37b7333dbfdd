/*
 * Shows the responsible-person picker as a lazy-list item: the selected name, which may be null,
 * becomes the input's title under a localized responsible label, and taps go to the caller's
 * handler.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.actions.R

@Composable
private fun LazyItemScope.ResponsibleDropdownItem(
    selectedResponsibleName: String?,
    systemColor: Long,
    onResponsibleClick: () -> Unit
) {
    DropdownDialogSelectTextInput(
        title = selectedResponsibleName,
        label = stringResource(R.string.label_responsible),
        testTag = "Responsible_DropdownDialogSelectTextInput",
        systemColor = systemColor,
        onClick = onResponsibleClick
    )
}
