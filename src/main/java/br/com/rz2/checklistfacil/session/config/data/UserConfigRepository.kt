/*
 * Fetches the user configuration and stores the raw body in the active session, then persists and
 * reloads that session. A 403 response emits a session-expired event, and exceptions are logged
 * rather than rethrown.
 */
package br.com.rz2.checklistfacil.session.config.data

import br.com.rz2.checklistfacil.network.auth.events.AuthEvent
import br.com.rz2.checklistfacil.network.auth.events.AuthEventEmitter
import br.com.rz2.checklistfacil.session.SessionRepository
import network.ApiEndpoint
import network.RetrofitFactory
import logging.AppLogger

class UserConfigRepository(
    private val retrofitFactory: RetrofitFactory,
) {
    private val TAG = "UserConfigRepository"

    suspend fun getConfig() {
        // The session is read before the request, and the fetched config is written into this same
        // object.
        val activeSession = SessionRepository.getSession()
        try {
            val api: UserConfigAPI = retrofitFactory.createServiceFor(
                ApiEndpoint.APP,
                UserConfigAPI::class.java
            )
            val response = api.getConfig()

            if (response.isSuccessful) {
                // A missing or blank body throws, and the catch below only logs it, so the stored
                // config is left unchanged.
                response.body()?.string()?.takeIf { it.isNotBlank() }?.let { body ->
                    activeSession.config = body
                    SessionRepository.updateSession(activeSession)
                    //Atualiza sessÃ£o em memÃ³ria
                    SessionRepository.loadActiveSession()
                } ?: throw Exception("config response is empty!")
            }

            // A 403 is not a successful code, so for 403 only this branch acts.
            if (response.code() == 403) {
                AuthEventEmitter.emit(AuthEvent.SessionExpired)
            }
        } catch (e: Exception) {
            AppLogger.e(TAG, "Falha ao consultar userConfig!", e)
        }
    }
}
