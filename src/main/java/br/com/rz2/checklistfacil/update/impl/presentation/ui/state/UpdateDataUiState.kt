/*
 * Models the screen's states as two loading phases, a Success carrying data, or an Error carrying
 * a throwable.
 */
package br.com.rz2.checklistfacil.update.impl.presentation.ui.state

sealed class UpdateDataUiState<out T> {
    object IntroLoading : UpdateDataUiState<Nothing>()
    object Loading : UpdateDataUiState<Nothing>()

    data class Success<T>(val data: T) :
        UpdateDataUiState<T>()

    data class Error(val exception: Throwable) :
        UpdateDataUiState<Nothing>()
}
