/*
 * Forwards the email and Boolean flag to LoginRepository.registerMfaDontAskAgain and returns Unit,
 * so the caller gets no success value.
 */
package usecase.login

import app.usecase.HandleUseCase
import login.LoginRepository

class RegisterMfaDontAskAgainUseCase(
    private val loginRepository: LoginRepository
) : HandleUseCase<RegisterMfaDontAskAgainUseCase.Request, Unit>() {

    data class Request(
        val userEmail: String,
        val value: Boolean,
    ) : HandleUseCase.Request2

    override suspend fun execute(request: Request) {
        loginRepository.registerMfaDontAskAgain(request.userEmail, request.value)
    }
}
