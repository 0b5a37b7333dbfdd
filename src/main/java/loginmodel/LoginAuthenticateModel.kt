package loginmodel

/**
 * The second sign-in step: the identified account and the token the identity provider gave.
 */
data class LoginAuthenticateModel(
    val identifier: String?,
    val reference: String?,
    val accountId: String?,
    val state: String?,
    val accessToken: String?,
    val userName: String?
)
