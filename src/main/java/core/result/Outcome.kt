/*
 * Two-case outcome: Success holds non-null data, ErrorOutcome holds an AppError.
 */
package core.result

sealed class Outcome<out T> {
    data class Success<T : Any>(val data: T) : Outcome<T>()
    class ErrorOutcome(val exception: AppError) : Outcome<Nothing>()
}
