/*
 * Sealed error hierarchy: MessageException needs a message, ErrorException allows null.
 */
package app.error

sealed class AppException : Throwable() {
    class MessageException(override val message: String) : AppException()
    class ErrorException(override val message: String?) : AppException()
}
