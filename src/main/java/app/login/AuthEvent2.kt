/*
 * Events handled by LoginViewModel2.handleEvent; Authenticate carries credentials and an optional
 * recaptcha token.
 */
package app.login

sealed class AuthEvent2 {

    data class Authenticate(
        val user: String,
        val password: String,
        val recaptcha: String?,
    ) : AuthEvent2()
}
