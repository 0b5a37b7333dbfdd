/*
 * Logs in with user, password and an optional reCAPTCHA response by delegating to
 * LoginRepository.authenticate, and returns its AuthenticateResult. A null gRecaptchaResponse is
 * passed on as is.
 */
package usecase.login

import app.usecase.HandleUseCase
import java.io.IOException
import login.LoginRepository
import login.exception.AuthenticationException
import login.exception.BlockedUserException
import login.exception.ExpiredPasswordException
import login.exception.InactiveUserException
import login.exception.InvalidCredentialsException
import login.exception.MfaRequiredException
import login.exception.RecaptchaRequiredException
import login.model.AuthenticateResult

class AuthenticateUseCase(
    private val loginRepository: LoginRepository
) : HandleUseCase<AuthenticateUseCase.Request, AuthenticateResult>() {

    data class Request(
        val user: String,
        val password: String,
        val gRecaptchaResponse: String?,
    ) : HandleUseCase.Request2

    /**
     * No exception is handled here, so the caller must handle each listed case, IOException
     * included, separately from a returned result.
     */
    @Throws(
        AuthenticationException::class,
        BlockedUserException::class,
        InactiveUserException::class,
        InvalidCredentialsException::class,
        RecaptchaRequiredException::class,
        ExpiredPasswordException::class,
        MfaRequiredException::class,
        IOException::class
    )
    override suspend fun execute(request: Request): AuthenticateResult {
        return loginRepository.authenticate(request.user, request.password, request.gRecaptchaResponse)
    }
}
