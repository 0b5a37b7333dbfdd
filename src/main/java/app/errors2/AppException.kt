/*
 * Defines a sealed hierarchy of app errors, so `when` checks over it can be exhaustive.
 */
package app.errors2

sealed class AppException(
     override val message: String?,
     override val cause: Throwable?,
) : Exception(message, cause) {
    class NetworkException(message: String?, cause: Throwable? = null) : AppException(message, cause)
    class StorageException(message: String?, cause: Throwable? = null) : AppException(message, cause)
    class FeatureException(message: String?, cause: Throwable? = null) : AppException(message, cause)
    /**
     * The message comes from the cause, so it is null when the cause has no message.
     */
    class FetchUserInfoError(cause: Throwable) : AppException(cause.message, cause)
    class NetworkError(cause: Throwable) : AppException(cause.message, cause)
}
