package br.com.rz2.checklistfacil.actions.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.actions.R
import br.com.rz2.checklistfacil.actions.domain.enums.ActionPlanStageType

/**
 * Item do dropdown de etapa, usado na seção do formulário.
 *
 * Renderiza a etapa selecionada e chama [onStageClick] quando o campo é clicado.
 *
 * @param selectedStage Índice da etapa selecionada; null é tratado como 0.
 * @param systemColor Cor do sistema.
 * @param onStageClick Callback chamado ao clicar no campo de texto.
 */
@Composable
internal fun CreateActionStageDropdownItem(
    selectedStage: Int?,
    systemColor: Long,
    onStageClick: () -> Unit
) {
    // A null selection falls back to index 0, so the field always shows a stage name, never an
    // empty value.
    val stage = ActionPlanStageType.getStringResourceByIndex(selectedStage ?: 0)
    val stageName = stringResource(R.string.label_step)

    // The click wrapper hides the text field's own arguments, so callers only see a plain
    // no-argument callback.
    DropdownDialogSelectTextInput(
        value = stage,
        label = stageName,
        testTag = "Stage_DropdownDialogSelectTextInput",
        systemColor = systemColor,
        onClick = { onStageClick() }
    )
}
