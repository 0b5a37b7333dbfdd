/*
 * Specializes UpdateDataCommonScreen for UpdateDataUiModel state, so intro loading and error
 * handling come from the shared screen. A Success state shows a fixed text line as its content.
 */
package br.com.rz2.checklistfacil.update.impl.presentation.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import br.com.rz2.checklistfacil.update.impl.presentation.ui.models.UpdateDataEvent
import br.com.rz2.checklistfacil.update.impl.presentation.ui.models.UpdateDataUiModel
import br.com.rz2.checklistfacil.update.impl.presentation.ui.state.UpdateDataUiState

@Composable
fun UpdateDataScreen(
  modifier: Modifier = Modifier,
  uiState: UpdateDataUiState<UpdateDataUiModel>,
  onError: () -> Unit = {},
  events: (UpdateDataEvent) -> Unit
) {
  // The caller's onError runs only when the state is Error.
  UpdateDataCommonScreen(
    state = uiState,
    onError = onError,
    onSuccess = { session: UpdateDataUiModel ->
      Text("Tela de atualização de dados")
    }
  )
}

@Composable
private fun UpdateDataScreenPreview() {
  // Shows the intro loading box. The events argument has no default, so it gets an empty handler.
  UpdateDataScreen(
    uiState = UpdateDataUiState.IntroLoading,
    events = { }
  )
}
