package ui.result

/**
 * State of a screen request: nothing asked yet, in progress, the data, or the error message.
 * UiResultError is the one kind of Error.
 */
sealed class UiResult<out T> {
    object Empty : UiResult<Nothing>()

    object Loading : UiResult<Nothing>()

    data class Success<out T>(val data: T) : UiResult<T>()

    sealed class Error(val errorMessage: String) : UiResult<Nothing>()

    class UiResultError(errorMessage: String) : Error(errorMessage)
}
