package auth.exceptions

/**
 * Failures of the accounts host calls (sign-in, MFA validation and resend), one type per answer
 * the caller tells apart; the message is the server's, when it sent one.
 */
class AuthenticationFailedException(message: String? = null) : Exception(message)

class ValidationException2(message: String? = null) : Exception(message)

class NetworkException(message: String? = null) : Exception(message)

class ConfigurationException(message: String? = null) : Exception(message)

class MessageException(message: String? = null) : Exception(message)

class ServiceException(message: String? = null) : Exception(message)

class StorageException(message: String? = null) : Exception(message)

class UnauthenticatedUserException : Exception()

class InvalidMfaCodeException : Exception()

class ExpiredMfaCodeException : Exception()

class ResendMfaCodeException : Exception()
