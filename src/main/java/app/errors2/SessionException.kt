package app.errors2

/**
 * Why a downloaded session may not be used: the user's access is blocked now, the free trial has
 * ended, or the session's token could not be encrypted.
 */
sealed class SessionException(
    override val cause: Throwable?,
) : Exception(cause?.message, cause) {
    class BlockedAccess(cause: Throwable?) : SessionException(cause)
    class TrialExpired(cause: Throwable?) : SessionException(cause)
    class InvalidToken(cause: Throwable?) : SessionException(cause)
}
