/*
 * Adds a Bearer Authorization header to each outgoing request and passes the request on through
 * New Relic's OkHttp instrumentation. The header value is computed once, when the interceptor is
 * created, from the token getter. That getter prefers MyApplication's decrypted token and
 * otherwise decrypts the session token using the session's user id.
 */
package br.com.rz2.checklistfacil.network.retrofit.interceptor

import android.content.Context
import crypto.TokenEncryptor
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.session.SessionRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

@Instrumented
class AuthorizationInterceptor : Interceptor {
	/**
	 * This is evaluated once at construction, so a token that changes later is not picked up by
	 * this instance.
	 */
	private var authorization: String = String.format(
		"%s%s",
		"Bearer ",
		token
	)

	private fun getBiometricOrNormalToken(): String {
		val appContext: Context = MyApplication.getAppContext()
		return TokenEncryptor(appContext).decrypt(
			SessionRepository.getSession().token,
			SessionRepository
				.getSession().stringUserId
		)
	}

	private val token: String
		get() {
			val token = MyApplication.getDecryptedToken()
			// A non-blank decrypted token takes priority; otherwise the session token and user id
			// go through TokenEncryptor.decrypt.
			return if (token != null && !token.isBlank()) MyApplication.getDecryptedToken() else
				getBiometricOrNormalToken()
		}

	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()
			.newBuilder()

		// header replaces any Authorization value already on the request instead of adding a
		// second one.
		request.header(
			"Authorization",
			authorization
		)
		return chain.proceed(OkHttp3Instrumentation.build(request))
	}
}
