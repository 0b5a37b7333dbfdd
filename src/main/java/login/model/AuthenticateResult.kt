package login.model

/**
 * Result of a password authentication: the session token and whether an MFA step must follow.
 */
data class AuthenticateResult(
    val token: String,
    val hasMfa: Boolean,
)
