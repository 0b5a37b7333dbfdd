/*
 * Loading, Error with an exception, or Success with data; out variance lets Nothing-typed cases
 * match any T.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.states

sealed class EditActionUiState<out T> {
    object Loading : EditActionUiState<Nothing>()
    data class Error(val exception: Exception) : EditActionUiState<Nothing>()
    data class Success<out T : Any>(val data: T) : EditActionUiState<T>()
}
