package br.com.rz2.checklistfacil.features.actions.presentation

/**
 * A generic class that holds a value with its loading status.
 */
sealed class EditActionUiState<out T : Any> {
  data class Success<out T : Any>(val data: T) : EditActionUiState<T>()

  /**
   * Error and Loading use Nothing so they fit any EditActionUiState type.
   */
  data class Error(val exception: Exception) : EditActionUiState<Nothing>()
  object Loading : EditActionUiState<Nothing>()
}
