/*
 * Maps an edit-action UI state to what is drawn, passing loaded data to the caller's content.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.runtime.Composable
import app.ui.common.Loading

@Composable
fun <T : Any> EditActionCommonScreen(
    state: EditActionUiState<out T>,
    onSuccess: @Composable (T) -> Unit
) {
    when (state) {
        is EditActionUiState.Error -> {}
        EditActionUiState.Loading -> Loading()
        is EditActionUiState.Success -> onSuccess(state.data)
    }
}
