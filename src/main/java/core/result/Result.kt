package core.result

/**
 * A sealed result type holding either a (possibly null) value or an exception.
 */
sealed class Result<out T> {

    /**
     * Success may carry null, so callers must not read a non-null value from Success.
     */
    data class Success<T>(
        val value: T?
    ) : Result<T>()

    data class Failure(
        val exception: Exception
    ) : Result<Nothing>()
}
