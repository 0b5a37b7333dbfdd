/*
 * Eight final subclasses extend the open AuthenticationException, so catching the base type covers
 * every sign-in failure below; each passes its optional message, null by default, straight to
 * Exception.
 */
package login.exception

/**
 * Failures of the sign-in steps, as the login use cases declare them.
 */
open class AuthenticationException(message: String? = null) : Exception(message)

/**
 * Subclasses add no fields, so handlers tell the cases apart only by type.
 */
class BlockedUserException(message: String? = null) : AuthenticationException(message)

class InactiveUserException(message: String? = null) : AuthenticationException(message)

class InvalidCredentialsException(message: String? = null) : AuthenticationException(message)

class ExpiredPasswordException(message: String? = null) : AuthenticationException(message)

class RecaptchaRequiredException(message: String? = null) : AuthenticationException(message)

class MfaRequiredException(message: String? = null) : AuthenticationException(message)

class MfaAttemptsExceededException(message: String? = null) : AuthenticationException(message)

class TooManyAttemptsException(message: String? = null) : AuthenticationException(message)
