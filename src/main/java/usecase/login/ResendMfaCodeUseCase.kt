/*
 * Asks LoginRepository to resend an MFA code for the token and returns its Boolean.
 * ResendMfaCodeException is not caught and reaches the caller.
 */
package usecase.login

import app.usecase.HandleUseCase
import login.LoginRepository
import auth.exceptions.ResendMfaCodeException

class ResendMfaCodeUseCase(
    private val loginRepository: LoginRepository
) : HandleUseCase<ResendMfaCodeUseCase.Request, Boolean>() {

    data class Request(
        val token: String
    ) : HandleUseCase.Request2

    @Throws(ResendMfaCodeException::class)
    override suspend fun execute(request: Request): Boolean {
        return loginRepository.resendMfaCode(request.token)
    }
}
