/*
 * Asks LoginRepository about the given email and returns its Boolean unchanged, without checking
 * the email's format here.
 */
package usecase.login

import app.usecase.HandleUseCase
import login.LoginRepository

class CheckUserEmailUseCase(
    private val loginRepository: LoginRepository
) : HandleUseCase<CheckUserEmailUseCase.Request, Boolean>() {

    data class Request(
        val userEmail: String
    ) : HandleUseCase.Request2

    override suspend fun execute(request: Request): Boolean {
        return loginRepository.checkUserEmail(request.userEmail)
    }
}
