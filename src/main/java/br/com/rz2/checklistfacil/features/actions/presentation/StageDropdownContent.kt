/*
 * Renders the stage field of the action form as a dropdown dialog input. The field opens its
 * dialog through onStageClick and uses the stage string as its placeholder.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.features.actions.domain.enums.ActionPlanStageType
import textinput.DropdownDialogSelectTextInput

internal class StageDropdownContent(
    private val selectedStage: Int?,
    private val systemColor: Color,
    private val onStageClick: () -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // A null stage falls back to index 0, so when nothing is chosen the field shows the text
        // ActionPlanStageType maps to 0. The priority field differs: it passes null through.
        val stage = selectedStage ?: 0
        DropdownDialogSelectTextInput(
            value = stringResource(ActionPlanStageType.getStringResourceByIndex(stage)),
            placeholder = stringResource(R.string.stage),
            textColor = systemColor,
            testTag = "Stage_DropdownDialogSelectTextInput",
            openDialog = onStageClick
        )
    }
}
