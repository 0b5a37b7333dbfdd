/*
 * Watches responses for HTTP 401 and, when the body explains the reason, emits a matching
 * AuthEvent through AuthEventEmitter; the response is always returned to the caller unchanged.
 * intercept hands a 401 to handleUnauthorized, which asks parseUnauthorizedResponse for an event
 * and emits it only when it is non-null, so a blank, non-JSON or unrecognized 401 body raises no
 * event.
 */
package br.com.rz2.checklistfacil.network.auth.interceptor

import android.util.Log
import br.com.rz2.checklistfacil.network.auth.events.AuthEvent
import br.com.rz2.checklistfacil.network.auth.events.AuthEventEmitter
import br.com.rz2.checklistfacil.session.SessionRepository
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

class UnauthorizedInterceptor : Interceptor {

    companion object {
        private const val TAG = "UnauthorizedInterceptor"
        private const val HTTP_UNAUTHORIZED = 401
        private const val COMPANY_BLOCKED_MESSAGE = "Company blocked!"
        private const val LOGOUT_TYPE_FORCED = 1
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Only exactly 401 is inspected; every other code passes straight through.
        if (response.code == HTTP_UNAUTHORIZED) {
            Log.d(TAG, "401 detected for URL: ${chain.request().url}")
            handleUnauthorized(response)
        }

        return response
    }

    private fun handleUnauthorized(response: Response) {
        val event = parseUnauthorizedResponse(response) ?: return
        Log.d(TAG, "Emitting auth event: $event")
        AuthEventEmitter.emit(event)
    }

    private fun parseUnauthorizedResponse(response: Response): AuthEvent? {
        return try {
            // peekBody reads a copy without consuming the body, so the caller can still read the
            // same response body afterwards.
            val responseBody = response.peekBody(Long.MAX_VALUE).string()

            // An empty body is treated as an infrastructure error
            if (responseBody.isBlank()) {
                Log.w(TAG, "401 with empty body — likely infrastructure error, ignoring")
                return null
            }

            // A body that is not a JSON object makes this throw, and the catch turns that into
            // null; a missing key falls back to an empty message or a logout_type of 0.
            val jsonBody = JSONObject(responseBody)
            val message = jsonBody.optString("message", "")
            val logoutType = jsonBody.optInt("logout_type", 0)

            // Branch order settles ties: {"message":"Company blocked!","logout_type":1} yields
            // ForcedLogout, while {"message":"Token expired"} yields SessionExpired.
            when {
                // Forced server-side logout
                logoutType == LOGOUT_TYPE_FORCED -> AuthEvent.ForcedLogout
                // Company access revoked
                message == COMPANY_BLOCKED_MESSAGE -> {
                    // The session is read at parse time, and any exception thrown here is also
                    // caught, so no event is emitted.
                    AuthEvent.CompanyBlocked(SessionRepository.getSession().isAdmin)
                }
                // Any other non-empty message means the session expired
                message.isNotEmpty() -> AuthEvent.SessionExpired
                // Valid JSON without a recognized message is ignored
                else -> {
                    Log.w(TAG, "401 with unrecognized JSON body — likely infrastructure error, ignoring")
                    null
                }
            }
        } catch (e: Exception) {
            // A body that cannot be parsed as JSON is treated as an infrastructure error
            Log.w(TAG, "401 with non-JSON body — likely infrastructure error, ignoring")
            null
        }
    }
}
