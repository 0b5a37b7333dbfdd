/*
 * Runs login authentication and the check for whether an MFA code is needed, reporting outcomes
 * through channels. handleEvent routes Authenticate to a coroutine in viewModelScope that calls
 * the authenticate use case. A failure's exception is sent to the error channel. A success stores
 * its token in mfaCode and then sends the result to the success channel. shouldAskMfaCode is a
 * separate suspend call that the caller awaits directly.
 */
package app.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import core.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.model.AuthenticateResult
import usecase.login.AuthenticateUseCase
import usecase.login.CheckUserEmailUseCase

class LoginViewModel2(
    private val authenticateUseCase: AuthenticateUseCase,
    private val shouldAskMfaCodeUseCase: CheckUserEmailUseCase,
) : ViewModel() {

    /**
     * Both channels are unbuffered (rendezvous): send suspends the launched coroutine until a
     * collector of successFlow or errorFlow receives, so results wait rather than being dropped.
     */
    private val successChannel = Channel<AuthenticateResult>()
    private val errorChannel = Channel<Exception>()

    var mfaCode: String = ""

    /**
     * receiveAsFlow reads from one shared channel, so with several collectors each value reaches
     * only one of them.
     */
    val errorFlow: Flow<Exception>
        get() = errorChannel.receiveAsFlow()

    val successFlow: Flow<AuthenticateResult>
        get() = successChannel.receiveAsFlow()

    fun handleEvent(event: AuthEvent2) {
        when (event) {
            is AuthEvent2.Authenticate -> authenticate(
                user = event.user,
                password = event.password,
                recaptcha = event.recaptcha,
            )
        }
    }

    private fun authenticate(
        user: String,
        password: String,
        recaptcha: String?
    ) {
        viewModelScope.launch {
            when (val result = authenticateUseCase(
                AuthenticateUseCase.Request(
                    user = user,
                    password = password,
                    gRecaptchaResponse = recaptcha,
                )
            )) {
                is Result.Failure -> {
                    errorChannel.send(result.exception)
                }

                is Result.Success -> {
                    // The token is stored before the success is sent, so a collector reading
                    // mfaCode on receipt already sees it.
                    mfaCode = result.value!!.token
                    successChannel.send(result.value!!)
                }
            }
        }
    }

    suspend fun shouldAskMfaCode(userEmail: String): Boolean {
        // Runs the check on Dispatchers.Default, and the caller suspends until the Boolean is
        // ready.
        return withContext(Dispatchers.Default) {
            when (
                val result = shouldAskMfaCodeUseCase
                    .invoke(
                        CheckUserEmailUseCase.Request(
                            userEmail = userEmail,
                        )
                    )
            ) {
                // A failed check still asks for the code
                is Result.Failure -> true
                is Result.Success -> result.value!!
            }
        }
    }
}
