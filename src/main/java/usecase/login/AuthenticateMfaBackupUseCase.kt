/*
 * Sends the authorization token and backup MFA code to LoginRepository and returns its Boolean as
 * is. Nothing is caught here, so each exception listed in @Throws reaches the HandleUseCase
 * caller.
 */
package usecase.login

import app.usecase.HandleUseCase
import login.LoginRepository
import login.exception.AuthenticationException
import auth.exceptions.InvalidMfaCodeException

class AuthenticateMfaBackupUseCase(
    private val loginRepository: LoginRepository
) : HandleUseCase<AuthenticateMfaBackupUseCase.Request, Boolean>() {

    data class Request(
        val authorizationToken: String,
        val mfaCode: String
    ) : HandleUseCase.Request2

    @Throws(AuthenticationException::class, InvalidMfaCodeException::class)
    override suspend fun execute(request: Request): Boolean {
        return loginRepository.authenticateMfaBackup(request.authorizationToken, request.mfaCode)
    }
}
