/*
 * Maps each UpdateDataUiState to screen content: IntroLoading draws IntroLoadingBox, Error calls
 * onError, Success hands its data to the onSuccess composable, and Loading or any other state
 * draws nothing. Callers pick T to get typed success data.
 */
package br.com.rz2.checklistfacil.update.impl.presentation.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import br.com.rz2.checklistfacil.update.impl.presentation.ui.composables.boxes.IntroLoadingBox
import br.com.rz2.checklistfacil.update.impl.presentation.ui.state.UpdateDataUiState

@Composable
fun <T> UpdateDataCommonScreen(
  modifier: Modifier = Modifier,
  state: UpdateDataUiState<T>,
  onError: () -> Unit = {},
  onSuccess: @Composable (T) -> Unit
) {
  when (state) {
    UpdateDataUiState.IntroLoading -> IntroLoadingBox()
    is UpdateDataUiState.Loading -> {}
    is UpdateDataUiState.Error -> onError()
    is UpdateDataUiState.Success -> onSuccess(state.data)
    else -> {}
  }
}

@Composable
private fun UpdateDataCommonScreenPreview() {
  // Nothing works as T because the IntroLoading state carries no data, so onSuccess is never
  // reached in this preview.
  UpdateDataCommonScreen<Nothing>(
    state = UpdateDataUiState.IntroLoading,
    onSuccess = {}
  )
}
