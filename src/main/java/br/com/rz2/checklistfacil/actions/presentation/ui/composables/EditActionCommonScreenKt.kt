/*
 * Composable that renders an EditActionUiState. Loading calls c(), Success passes state.data to
 * onSuccess, and Error draws nothing, so the area stays empty on failure.
 */
@file:JvmName("EditActionCommonScreenKt")

package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import W5.c
import androidx.compose.runtime.Composable
import br.com.rz2.checklistfacil.actions.presentation.ui.states.EditActionUiState

@Composable
fun <T> EditActionCommonScreen(
    state: EditActionUiState<T>,
    onSuccess: @Composable (T) -> Unit,
) { when (state) {
        EditActionUiState.Loading -> c()
        is EditActionUiState.Success -> onSuccess(state.data)
        is EditActionUiState.Error -> Unit
    }
}
