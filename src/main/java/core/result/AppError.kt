/*
 * Defines a sealed family of errors that each wrap a cause throwable, so callers can match on one
 * closed set of variants. fromThrowable in the companion turns any throwable into a member of this
 * family. The Retryable marker lets a caller test a variant with an is check instead of listing
 * types.
 */
package core.result

/**
 * No message is passed, so Throwable's cause constructor also makes the message the cause's
 * toString.
 */
sealed class AppError(cause: Throwable) : Throwable(cause) {
    companion object AppErrorFactory {
        /**
         * Idempotent: an AppError comes back as the same instance, never double-wrapped; any other
         * throwable becomes ThrowableError.
         */
        fun fromThrowable(throwable: Throwable): AppError {
            // Runs on every call, even when the input is already an AppError, so normalising the
            // same error twice prints its trace twice.
            throwable.printStackTrace()
            // Example: an IOException comes back as a ThrowableError whose cause is that
            // IOException.
            return if (throwable is AppError) throwable
            else ThrowableError(throwable)
        }
    }

    class App(cause: Throwable) : AppError(cause)
    class Address(cause: Throwable) : AppError(cause)
    class DatabaseError(originalError: Throwable) : AppError(originalError)
    class EmptyResponse(cause: Throwable) : AppError(cause)
    class EmptyResponseError(cause: Throwable) : AppError(cause)
    class EncryptionFailure(cause: Throwable) : AppError(cause)
    class Exception(cause: Throwable) : AppError(cause)
    class Failure(cause: Throwable) : AppError(cause)
    class FileCheckFailed(cause: Throwable) : AppError(cause)
    class FileNotFound(cause: Throwable) : AppError(cause)
    class InvalidFile(cause: Throwable) : AppError(cause)
    class LocationFailure(cause: Throwable) : AppError(cause)
    class LocationNotFoundError(cause: Throwable) : AppError(cause)
    class LocationPermissionError(cause: Throwable) : AppError(cause)
    /**
     * NetworkError and the NoConnection variant below are the only variants that implement
     * Retryable.
     */
    class NetworkError(throwable: Throwable) : AppError(throwable), Retryable
    class NoConnection(throwable: Throwable) : AppError(throwable), Retryable
    class NoResult(cause: Throwable) : AppError(cause)
    class NotFound(cause: Throwable) : AppError(cause)
    class PermissionDenied(cause: Throwable) : AppError(cause)
    class ServerError(cause: Throwable) : AppError(cause)
    class SignResponseNotFound(cause: Throwable) : AppError(cause)
    class SyncFileError(cause: Throwable) : AppError(cause)
    /**
     * Catch-all variant that fromThrowable uses for any throwable that is not already an AppError.
     */
    class ThrowableError(cause: Throwable) : AppError(cause)
    class SyncPayloadError(cause: Throwable) : AppError(cause)
    class UnsuccessfulResponse(cause: Throwable) : AppError(cause)
    class UpdateFailed(cause: Throwable) : AppError(cause)
    class UploadFailure(cause: Throwable) : AppError(cause)
    class WorkflowNotFound(cause: Throwable) : AppError(cause)

    /**
     * Errors after which the user may simply try again.
     */
    interface Retryable
}
