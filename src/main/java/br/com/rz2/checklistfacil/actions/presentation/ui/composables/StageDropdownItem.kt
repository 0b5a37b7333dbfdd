/*
 * Renders the stage picker as a lazy-list item, passing a stage-type string resource rather than a
 * title, with a localized step label and the caller's click handler.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.actions.R
import br.com.rz2.checklistfacil.actions.domain.enums.ActionPlanStageType

@Composable
private fun LazyItemScope.StageDropdownItem(
    selectedStage: Int?,
    systemColor: Long,
    onStageClick: () -> Unit
) {
    DropdownDialogSelectTextInput(
        // With no stage selected, the first stage's text is shown
        stepsText = ActionPlanStageType
            .getStringResourceByIndex(selectedStage ?: 0),
        label = stringResource(R.string.label_step),
        testTag = "Stage_DropdownDialogSelectTextInput",
        systemColor = systemColor,
        onClick = onStageClick
    )
}
