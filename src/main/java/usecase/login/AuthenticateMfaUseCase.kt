/*
 * Passes the authorization token, MFA code and validUntil to LoginRepository.authenticateMfa in
 * that order and returns its Boolean unchanged.
 */
package usecase.login

import app.usecase.HandleUseCase
import login.LoginRepository
import login.exception.AuthenticationException
import auth.exceptions.ExpiredMfaCodeException
import auth.exceptions.InvalidMfaCodeException
import login.exception.MfaAttemptsExceededException

class AuthenticateMfaUseCase(
    private val loginRepository: LoginRepository
) : HandleUseCase<AuthenticateMfaUseCase.Request, Boolean>() {

    data class Request(
        val authorizationToken: String,
        val mfaCode: String,
        val validUntil: String
    ) : HandleUseCase.Request2

    /**
     * The annotation exposes these exceptions to Java callers, and execute catches none, so every
     * failure from the repository surfaces to the caller.
     */
    @Throws(
        AuthenticationException::class,
        ExpiredMfaCodeException::class,
        InvalidMfaCodeException::class,
        MfaAttemptsExceededException::class
    )
    override suspend fun execute(request: Request): Boolean {
        return loginRepository.authenticateMfa(request.authorizationToken, request.mfaCode, request.validUntil)
    }
}
