/*
 * Starts a user session once the returned flow is collected. The token is encrypted with the
 * user's id, and the copied session is saved before addresses are updated. A login session is then
 * created in preferences and the email is added to the login list. Success emits a single
 * Response(1).
 */
package br.com.rz2.checklistfacil.update.impl.domain.usecase

import app.usecase.UseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import br.com.rz2.checklistfacil.update.impl.domain.models.Session
import br.com.rz2.checklistfacil.update.impl.domain.models.toUser
import br.com.rz2.checklistfacil.update.impl.domain.models.toUserSession
import br.com.rz2.checklistfacil.update.impl.domain.repository.SessionRepository

import app.settings.UserSessionPreferences

import app.errors2.SessionException

import br.com.rz2.checklistfacil.repository.temp_injection.EncrypterImpl

class StartSessionUseCase(
    configuration: UseCase.Configuration,
    private val encrypter: EncrypterImpl,
    private val sessionRepository: SessionRepository,
    private val sessionPreferencesRepository: UserSessionPreferences
) : UseCase<StartSessionUseCase.Request, StartSessionUseCase.Response>(configuration) {

    data class Request(val session: Session) : UseCase.Request
    data class Response(val data: Int) : UseCase.Response

    override fun process(request: Request): Flow<Response> = flow {
        // A null token, or a null result from encryptToken, skips every following let and reaches
        // the elvis throw, so nothing is saved.
        request.session.token
            ?.let { token -> encrypter.encryptToken(token, request.session.toUser().id.toString()) }
            ?.let { encryptedToken -> request.session.copy(token = encryptedToken) }
            ?.let { session ->
                session.toUser().let { user ->
                    sessionRepository.run {
                        saveSession(session)
                        updateAllAddresses()
                    }

                    sessionPreferencesRepository.createUserLoginSession(user.toUserSession(), false)
                    sessionRepository.addEmailToLoginList(session)

                    // This value only keeps the chain non-null so that also runs; the emitted
                    // Response is built separately.
                    Response(1)
                }
            }
            ?.also {
                emit(Response(1))
            }
            ?: throw SessionException.InvalidToken(Throwable("Invalid Token"))
    }
}
