/*
 * Models the states of a unit list screen: loading, empty, loaded data, or a failure holding an
 * AppError.
 */
package app.util2

import core.result.AppError

sealed class UnitListUiState<out T> {

    object Loading : UnitListUiState<Nothing>()

    object Empty : UnitListUiState<Nothing>()

    /**
     * T is bound to Any, so Success never holds null data.
     */
    data class Success<T : Any>(val data: T) : UnitListUiState<T>()

    data class Error(
        val exception: AppError
    ) : UnitListUiState<Nothing>()

}
